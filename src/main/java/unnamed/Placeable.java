/*
 * Base for laid-out elements that position LayoutItem scopes, packing x and y into one long with x
 * in the high 32 bits and y in the low 32 bits. Every helper first copies this element's hasLayer
 * flag onto the scope when the scope is a LayeredItem. It then adds the scope's offsetAdjustment
 * and calls placeAt with an alpha and an optional layer block. The relative variants mirror x when
 * the layout direction is not left-to-right and this element has nonzero width.
 */
package unnamed;

public abstract class Placeable {
    /**
     * Copied onto LayeredItem scopes by applyLayer before every placement.
     */
    public boolean hasLayer;

    public static void placeAtPosition(Placeable can, LayoutItem scope, long j) {
        can.applyLayer(scope);
        scope.placeAt(IntOffsets.add(j, scope.offsetAdjustment), 0.0f, null);
    }

    /**
     * Places at the packed offset with the default layer block; unlike placeRelativeAt, it does
     * not mirror.
     */
    public static void placeRelativeAtPosition(Placeable can, LayoutItem scope, long j) {
        int marker = PlacementDefaults.MARKER;
        SuspendPredicate layerBlock = DefaultLayerBlock.INSTANCE;
        can.applyLayer(scope);
        scope.placeAt(IntOffsets.add(j, scope.offsetAdjustment), 0.0f, layerBlock);
    }

    /**
     * By default the alpha is kept as given; subclasses may override this.
     */
    public float transformAlpha(LayerScope layerScope, float inputAlpha) {
        return inputAlpha;
    }

    public abstract LayoutDirectionMode layoutDirection();

    public abstract int width();

    public final void applyLayer(LayoutItem scope) {
        if (scope instanceof LayeredItem) {
            ((LayeredItem) scope).setHasLayer(this.hasLayer);
        }
    }

    public static void placeAt(Placeable can, LayoutItem scope, int x, int y) {
        // Passes an alpha of 0.0 and no layer block.
        can.placeWithOffsetAndAlpha(scope, x, y, 0.0f);
    }

    public static void placeAtWithLayer(Placeable can, LayoutItem scope, int x, int y, SuspendPredicate predicate, int defaults) {
        // Bit 8 of defaults replaces the given layer block with the default one.
        if ((defaults & 8) != 0) {
            int marker = PlacementDefaults.MARKER;
            predicate = DefaultLayerBlock.INSTANCE;
        }
        // y is masked to 32 bits so that a negative y does not sign-extend into x: x 3 and y -1
        // pack as (3 << 32) | 0xffffffff.
        long j = y & 0xffffffffL | (long) x << 32;
        can.applyLayer(scope);
        scope.placeAt(IntOffsets.add(j, scope.offsetAdjustment), 0.0f, predicate);
    }

    public static void placeRelativeAt(Placeable can, LayoutItem scope, int x, int y) {
        long j = (long) x << 32 | y & 0xffffffffL;
        // Zero width skips mirroring. Otherwise the mirrored x is this width minus the scope width
        // minus x, so width 100, scope width 20 and x 10 give 70, while y is kept.
        if (can.layoutDirection() != LayoutDirectionMode.Ltr && can.width() != 0) {
            // Mirror the x position for right-to-left layouts.
            long mirrored = (long) (can.width() - scope.width - (int) (j >> 32)) << 32 | (int) (j & 0xffffffffL) & 0xffffffffL;
            can.applyLayer(scope);
            scope.placeAt(IntOffsets.add(mirrored, scope.offsetAdjustment), 0.0f, null);
            return;
        }
        can.applyLayer(scope);
        scope.placeAt(IntOffsets.add(j, scope.offsetAdjustment), 0.0f, null);
    }

    public static void placeRelativeWithLayer(Placeable can, LayoutItem scope, int x, int y, SuspendPredicate layerBlock, int defaults) {
        SuspendPredicate predicate = layerBlock;
        if ((defaults & 8) != 0) {
            int marker = PlacementDefaults.MARKER;
            predicate = DefaultLayerBlock.INSTANCE;
        }
        long j = (long) x << 32 | y & 0xffffffffL;
        // Mirrors the same way as placeRelativeAt, but passes the chosen layer block along on both
        // paths.
        if (can.layoutDirection() != LayoutDirectionMode.Ltr && can.width() != 0) {
            // Mirror the x position for right-to-left layouts.
            long mirrored = (long) (can.width() - scope.width - (int) (j >> 32)) << 32 | (int) (j & 0xffffffffL) & 0xffffffffL;
            can.applyLayer(scope);
            scope.placeAt(IntOffsets.add(mirrored, scope.offsetAdjustment), 0.0f, predicate);
            return;
        }
        can.applyLayer(scope);
        scope.placeAt(IntOffsets.add(j, scope.offsetAdjustment), 0.0f, predicate);
    }

    public final void placeWithOffsetAndAlpha(LayoutItem scope, int x, int y, float alpha) {
        applyLayer(scope);
        // Unlike the static helpers, this one forwards the caller's alpha.
        scope.placeAt(IntOffsets.add(y & 0xffffffffL | (long) x << 32, scope.offsetAdjustment), alpha, null);
    }
}
