/*
 * Adjusts window insets for one view, with kind choosing the view type: kind 0 casts node to
 * AppView and any other kind casts it to PaddedContainer. For a padded container, both callbacks
 * measure the gaps between the container's edges and its first child and inset by them, unless
 * skipInsetAdjust is set. For an AppView, onApplyWindowInsets hands the insets to the view. Its
 * applyInsets measures how far the view's root layout node sits from each edge of the window root,
 * then insets both bounds of the animation by those amounts. The measuring paths return their
 * input unchanged when every amount is zero.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsListener extends InsetsListenerBase {
    public final int kind;
    public final ViewGroup node;

    public InsetsListener(ViewGroup node, int kind) {
        super(1);
        this.kind = kind;
        this.node = node;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(InsetsCompat customInsets, List list) {
        switch (this.kind) {
            case 0:
                return ((AppView) this.node).dispatchInsets(customInsets);
            default:
                if (((PaddedContainer) this.node).skipInsetAdjust) {
                    return customInsets;
                }
                // Requires at least one child, and only the first child is measured.
                View child = ((PaddedContainer) this.node).getChildAt(0);
                // A gap below zero, from a child reaching past an edge, is clamped to 0; with
                // width 100 and child right 90, the right gap is 10.
                int max = Math.max(0, child.getLeft());
                int max2 = Math.max(0, child.getTop());
                int max3 = Math.max(0, ((PaddedContainer) this.node).getWidth() - child.getRight());
                int max4 = Math.max(0, ((PaddedContainer) this.node).getHeight() - child.getBottom());
                return (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) ? customInsets.impl.inset(max, max2, max3, max4) : customInsets;
        }
    }

    @Override // unnamed.InsetsListenerBase
    public SavedStateController applyInsets(InsetsAnimation animation, SavedStateController savedStateController) {
        switch (this.kind) {
            case 0: {
                LayoutCoordinator coordinator = (LayoutCoordinator) ((AppView) this.node).root.chain.outer;
                // An unattached node leaves the bounds untouched.
                if (!coordinator.node.isAttached) {
                    return savedStateController;
                }
                // The rounded window position packs x in the high 32 bits and y in the low 32,
                // which the next lines unpack with a shift and a mask.
                long position = CommonUtils.round(coordinator.localToWindow(0L));
                int left = (int) (position >> 32);
                if (left < 0) {
                    left = 0;
                }
                int top = (int) (position & 4294967295L);
                if (top < 0) {
                    top = 0;
                }
                long rootSize = LayoutUtils.findRoot(coordinator).getSize();
                int rootHeight = (int) (rootSize & 4294967295L);
                long size = coordinator.size;
                // the integer size is packed as a float offset before mapping it to the window
                long bottomRight = CommonUtils.round(coordinator.localToWindow((long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                        | Float.floatToRawIntBits((int) (size & 4294967295L)) & 4294967295L));
                // The right and bottom gaps are the root size minus the window-space bottom-right
                // corner. Root width 1080 with the corner at x 1000 gives right 80, and a corner
                // beyond the root clamps to 0.
                int right = (int) (rootSize >> 32) - (int) (bottomRight >> 32);
                if (right < 0) {
                    right = 0;
                }
                int bottom = rootHeight - (int) (bottomRight & 4294967295L);
                if (bottom < 0) {
                    bottom = 0;
                }
                if (left == 0 && top == 0 && right == 0 && bottom == 0) {
                    return savedStateController;
                }
                // Primary and secondary bounds are both reduced by the same four amounts.
                InsetValues a = InsetsUtils.insetBy((InsetValues) savedStateController.primary, left, top, right, bottom);
                InsetValues b3 = InsetsUtils.insetBy((InsetValues) savedStateController.secondary, left, top, right, bottom);
                return new SavedStateController(a, b3, 10);
            }
            default:
                if (((PaddedContainer) this.node).skipInsetAdjust) {
                    return savedStateController;
                }
                View child = ((PaddedContainer) this.node).getChildAt(0);
                int max = Math.max(0, child.getLeft());
                int max2 = Math.max(0, child.getTop());
                int max3 = Math.max(0, ((PaddedContainer) this.node).getWidth() - child.getRight());
                int max4 = Math.max(0, ((PaddedContainer) this.node).getHeight() - child.getBottom());
                if (max == 0 && max2 == 0 && max3 == 0 && max4 == 0) {
                    return savedStateController;
                }
                // Uses the same gap rule as onApplyWindowInsets, but insets both bounds of the
                // controller.
                InsetValues insets = InsetValues.of(max, max2, max3, max4);
                return new SavedStateController(
                        InsetsCompat.insetEdges((InsetValues) savedStateController.primary, insets.left, insets.top, insets.right, insets.bottom),
                        InsetsCompat.insetEdges((InsetValues) savedStateController.secondary, insets.left, insets.top, insets.right, insets.bottom),
                        10);
        }
    }
}
