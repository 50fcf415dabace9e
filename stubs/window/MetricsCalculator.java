// Stand-in for androidx.window's WindowMetricsCalculator: the window's bounds in pixels.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class MetricsCalculator {
    public Rect currentBounds(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
