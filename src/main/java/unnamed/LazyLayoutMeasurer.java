/*
 * Measures single items of a lazy layout by index and wraps the result in a LazyMeasuredItem,
 * along with the item's key, content type, size and spacing. measure forwards to measureItem with
 * the slot fixed at construction. measureItem takes the placeables from measurePlaceables and the
 * layout direction from the owner's measure scope.
 */
package unnamed;

import java.util.List;

public final class LazyLayoutMeasurer extends LazyMeasureProvider {
    /**
     * owner and measureOwner always hold the same scope: owner supplies the layout direction, and
     * measureOwner is passed to measurePlaceables.
     */
    public final LazyLayoutScope owner;
    public final LazyLayoutScope measureOwner;
    public final LazyItemProvider itemProvider;
    public final int defaultSlot;
    public final LazyLayoutPolicy measurePolicy;
    public final int minWidth;
    public final int minHeight;
    public final long spacing;

    public LazyLayoutMeasurer(LazyItemProvider provider, LazyLayoutScope owner, int defaultSlot, LazyLayoutPolicy policy, int minWidth, int minHeight, long spacing) {
        super(1);
        this.owner = owner;
        this.measurePolicy = policy;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.spacing = spacing;
        this.itemProvider = provider;
        this.measureOwner = owner;
        this.defaultSlot = defaultSlot;
    }

    @Override
    public final LazyMeasuredEntry measure(int index, int minCross, int maxCross, long constraints) {
        return measureItem(index, constraints, minCross, maxCross, defaultSlot);
    }

    /**
     * The constraints must fix either width or height. If neither is fixed, Checks.fail is called
     * with a message before the height is read.
     */
    public final LazyMeasuredItem measureItem(int index, long constraints, int minCross, int maxCross, int slot) {
        LazyItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object contentType = itemProvider.intervals.contentTypeAt(index);
        // Placeables are measured before the constraints are checked for a fixed size.
        List measured = measurePlaceables(this.measureOwner, index, constraints);
        // The main-axis size is the fixed width, or else the fixed height.
        int mainAxisSize;
        if (ConstraintBits.hasFixedWidth(constraints)) {
            mainAxisSize = ConstraintBits.fixedWidth(constraints);
        } else {
            if (!ConstraintBits.hasFixedHeight(constraints)) {
                Checks.fail("does not have fixed height");
            }
            mainAxisSize = ConstraintBits.fixedHeight(constraints);
        }
        LayoutDirectionMode layoutDirection = this.owner.measureScope.getLayoutDirection();
        LayoutInfo layoutInfo = this.measurePolicy.layoutInfo;
        int minHeight = this.minHeight;
        long spacing = this.spacing;
        int minWidth = this.minWidth;
        // The cross-axis limits and the raw constraints are carried into the item, together with
        // layoutInfo from the policy.
        return new LazyMeasuredItem(index, key, mainAxisSize, slot, layoutDirection, minWidth, minHeight, measured, spacing, contentType, layoutInfo, constraints, minCross, maxCross);
    }
}
