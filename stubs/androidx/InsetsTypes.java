// Stand-ins for androidx.core's window insets (its implementation classes are package-private):
// InsetsCompat (WindowInsetsCompat made from platform insets), InsetValues (Insets: four edges in
// pixels) and BaseInsetsImpl (the implementation base over the platform WindowInsets).
package unnamed;

import android.view.View;
import android.view.WindowInsets;

final class InsetValues {
    static final InsetValues NONE = new InsetValues(0, 0, 0, 0);

    final int left;
    final int top;
    final int right;
    final int bottom;

    private InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    static InsetValues of(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? NONE : new InsetValues(left, top, right, bottom);
    }
}

final class InsetsCompat {
    final WindowInsets platform;
    final InsetsCompat impl = this;
    InsetValues systemWindowInsets = InsetValues.NONE;

    private InsetsCompat(WindowInsets platform) {
        this.platform = platform;
    }

    /**
     * The view argument is ignored, and the result's system window insets start as none whatever
     * the platform insets hold. androidx.core instead reads them from the platform insets and uses
     * an attached view for its root insets.
     */
    static InsetsCompat fromPlatform(WindowInsets insets, View view) {
        return new InsetsCompat(insets);
    }

    /** These insets less the given edges on every side, none below zero. */
    InsetsCompat inset(int left, int top, int right, int bottom) {
        InsetsCompat inset = new InsetsCompat(platform);
        inset.systemWindowInsets = insetEdges(systemWindowInsets, left, top, right, bottom);
        return inset;
    }

    static InsetValues insetEdges(InsetValues insets, int left, int top, int right, int bottom) {
        return InsetValues.of(Math.max(0, insets.left - left), Math.max(0, insets.top - top), Math.max(0, insets.right - right),
                Math.max(0, insets.bottom - bottom));
    }
}

abstract class BaseInsetsImpl {
    final InsetsCompat host;
    final WindowInsets platformInsets;

    BaseInsetsImpl(InsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    BaseInsetsImpl(InsetsCompat host, ConsumedInsets other) {
        this(host, other.platformInsets);
    }

    abstract InsetsCompat consumeStableInsets();

    abstract InsetsCompat consumeSystemWindowInsets();

    abstract InsetValues getStableInsets();

    abstract boolean isConsumed();

    abstract void setStableInsets(InsetValues insets);
}
