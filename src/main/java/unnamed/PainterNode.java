/*
 * A draw modifier node that paints either a plain rectangle or an outline built for the current
 * shape, then draws the content on top. The outline painter is cached by size, layout direction
 * and paint, and is rebuilt only when one of these changes. onReset clears that cache and requests
 * a redraw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PainterNode extends ModifierNodeBase implements DrawNode, ObserverNode, PropertyNode {
    public PaintShape paint;
    public MiscUtils pendingPainter;
    public MiscUtils cachedPainter;
    public PaintShape cachedPaint;
    public long lastSize;
    public long cachedSize;
    public LayoutDirectionMode cachedDirection;

    @Override
    public final void onReset() {
        // marks the cached size as unset
        cachedSize = 9205357640488583168L;
        cachedDirection = null;
        cachedPainter = null;
        cachedPaint = null;
        SharedUtils.invalidateDraw(this);
    }

    @Override
    public final boolean isSizeDependent() {
        return false;
    }

    @Override
    public final void draw(DrawingScope drawingScope) {
        DrawScopeBase scope = drawingScope.drawScope;
        // The rectangle shape bypasses the cache entirely. In both branches nothing is painted
        // beneath the content while lastSize equals ColorValue.UNSPECIFIED.
        if (this.paint == SharedConstants.RECTANGLE_SHAPE) {
            if (!PackedValues.equal(this.lastSize, ColorValue.UNSPECIFIED)) {
                DrawScopeBase.drawRectDefault(drawingScope, this.lastSize, 0L, 0L, 0.0f, 126);
            }
        } else {
            MiscUtils painter;
            // The cached painter is reused only when the scope size, layout direction and paint
            // all match the values stored on the previous draw.
            if (SizeOps.sameSize(scope.size(), this.cachedSize) && drawingScope.getLayoutDirection() == this.cachedDirection && Intrinsics.areEqual(this.cachedPaint, this.paint)) {
                painter = this.cachedPainter;
                painter.getClass();
            } else {
                // the callback stores its result in pendingPainter
                NodeObservers.observeReads(this, new DispatchLambda(this, drawingScope, 5));
                painter = this.pendingPainter;
                // Cleared so the node does not keep a second reference once the painter moves into
                // cachedPainter.
                this.pendingPainter = null;
            }
            this.cachedPainter = painter;
            this.cachedSize = scope.size();
            this.cachedDirection = drawingScope.getLayoutDirection();
            this.cachedPaint = this.paint;
            painter.getClass();
            if (!PackedValues.equal(this.lastSize, ColorValue.UNSPECIFIED)) {
                SharedExtensions.drawOutline(drawingScope, painter, this.lastSize);
            }
        }
        drawingScope.drawContent();
    }

    @Override
    public final void applyPaint(PropertyReceiver receiver) {
        PropertyWriters.writePaint(receiver, this.paint);
    }
}
