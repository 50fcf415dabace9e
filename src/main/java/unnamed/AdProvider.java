/*
 * Builds computed ad metrics for a given scale, from either an Activity or a plain Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdProvider {

    ComputedMetrics createActivityAd(Activity activity, ScaleInfo scaleInfo);

    ComputedMetrics createContextAd(Context context, ScaleInfo scaleInfo);
}
