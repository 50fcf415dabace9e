// Stand-in for Compose's MeasurePolicy of a Box, Column or Row: which Android layout shows the
// children, and how they are aligned in it.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class LayoutPolicy {
    static final int BOX = 0;
    static final int COLUMN = 1;
    static final int ROW = 2;

    final int kind;
    /** Gravity of the content in the layout. */
    final int gravity;
    /** Space between children in dp, for rows and columns. */
    final float spacing;

    LayoutPolicy(int kind, int gravity, float spacing) {
        this.kind = kind;
        this.gravity = gravity;
        this.spacing = spacing;
    }

    /** The layout's view: old when it is one of the same class, else a new one. */
    ViewGroup createView(Context context, android.view.View old) {
        if (kind == BOX) {
            return old != null && old.getClass() == FrameLayout.class ? (FrameLayout) old : new FrameLayout(context);
        }
        LinearLayout layout = old != null && old.getClass() == LinearLayout.class ? (LinearLayout) old : new LinearLayout(context);
        layout.setOrientation(kind == COLUMN ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        layout.setGravity(gravity == 0 ? Gravity.START | Gravity.TOP : gravity);
        return layout;
    }
}
