// Stand-ins for androidx.core's inset animation callback and the Compose node coordinator it reads:
// InsetsListenerBase (WindowInsetsAnimationCompat.Callback, with its dispatch mode), InsetsAnimation,
// InsetsUtils (Insets.inset), PaddedContainer (a view group that may skip adjusting insets),
// LayoutCoordinator (a node's coordinator: attached, size, local to window) and LayoutUtils
// (the root coordinator).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.List;

abstract class InsetsListenerBase {
    final int dispatchMode;

    InsetsListenerBase(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    abstract InsetsCompat onApplyWindowInsets(InsetsCompat insets, List runningAnimations);

    abstract SavedStateController applyInsets(InsetsAnimation animation, SavedStateController bounds);
}

class InsetsAnimation {}

final class InsetsUtils {
    private InsetsUtils() {}

    static InsetValues insetBy(InsetValues insets, int left, int top, int right, int bottom) {
        return InsetsCompat.insetEdges(insets, left, top, right, bottom);
    }
}

class PaddedContainer extends FrameLayout {
    boolean skipInsetAdjust;

    PaddedContainer(Context context) {
        super(context);
    }
}

class CoordinatorNode {
    boolean isAttached;
}

class LayoutCoordinator {
    final CoordinatorNode node = new CoordinatorNode();
    long size;
    long position;

    long localToWindow(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (position >> 32);
        float y = Float.intBitsToFloat((int) offset) + (int) position;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    long getSize() {
        return size;
    }
}

final class LayoutUtils {
    private LayoutUtils() {}

    static LayoutCoordinator findRoot(LayoutCoordinator coordinator) {
        return coordinator;
    }
}
