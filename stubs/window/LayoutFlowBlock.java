// Stand-in for the flow block of androidx.window's windowLayoutInfo: which tracker to ask, for
// which context.
package unnamed;

import android.content.Context;

public final class LayoutFlowBlock {
    public final InfoTracker tracker;
    public final Context context;

    public LayoutFlowBlock(InfoTracker tracker, Context context, Object continuation, int flags) {
        this.tracker = tracker;
        this.context = context;
    }
}
