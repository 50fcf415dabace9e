// Stand-in name for Compose's Android helpers: the display metrics of a context.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class LayoutHelpers {
    private LayoutHelpers() {}

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
