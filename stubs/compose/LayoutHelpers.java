// Stand-in name for Compose's Android helpers (the display metrics of a context) and kotlin's
// mutableListOf, which R8 merged under it.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class LayoutHelpers {
    private LayoutHelpers() {}

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** kotlin's mutableListOf(items), which R8 merged under this name. */
    public static java.util.List mutableListOf(Object[] items) {
        return kotlin.collections.CollectionsKt.mutableListOf(items);
    }
}
