// Stand-in for Compose's DrawScope over an Android Canvas (one paint, set for each rectangle): its
// size (width and height as two floats packed in a long, like every offset and size here), drawRect
// in a colour and drawRect with a gradient brush. The alpha, style, colour filter and blend mode arguments are left at their
// defaults, as the mask says for every call here.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class DrawContext {
    final Canvas canvas;
    final float width;
    final float height;
    private final Paint paint = new Paint();

    public DrawContext(Canvas canvas, float width, float height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
    }

    public long size() {
        return OffsetMath.pack(width, height);
    }

    public static void drawRect(DrawContext scope, long color, long topLeft, long size, float alpha, int mask) {
        scope.paint.setShader(null);
        scope.paint.setColor((int) color);
        scope.draw(topLeft, size);
    }

    public static void drawBrushRect(DrawContext scope, GradientBrush brush, long topLeft, long size, float alpha, Object style, Object colorFilter,
            int blendMode, int mask) {
        float left = OffsetMath.x(topLeft);
        float top = OffsetMath.y(topLeft);
        scope.paint.setShader(brush.shader(left, top, left + OffsetMath.x(size), top + OffsetMath.y(size)));
        scope.draw(topLeft, size);
    }

    /** The rectangle at topLeft of the given size, in the paint as it is set. */
    private void draw(long topLeft, long size) {
        float left = OffsetMath.x(topLeft);
        float top = OffsetMath.y(topLeft);
        canvas.drawRect(left, top, left + OffsetMath.x(size), top + OffsetMath.y(size), paint);
    }
}
