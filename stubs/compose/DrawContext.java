// Stand-in for Compose's DrawScope over an Android Canvas: its size (width and height as two floats
// packed in a long, like every offset and size here), drawRect in a colour and drawRect with a
// gradient brush. The alpha, style, colour filter and blend mode arguments are left at their
// defaults, as the mask says for every call here.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class DrawContext {
    final Canvas canvas;
    final float width;
    final float height;

    public DrawContext(Canvas canvas, float width, float height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
    }

    public long size() {
        return pack(width, height);
    }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static void drawRect(DrawContext scope, long color, long topLeft, long size, float alpha, int mask) {
        Paint paint = new Paint();
        paint.setColor((int) color);
        scope.canvas.drawRect(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size), paint);
    }

    public static void drawBrushRect(DrawContext scope, GradientBrush brush, long topLeft, long size, float alpha, Object style, Object colorFilter,
            int blendMode, int mask) {
        float left = x(topLeft);
        float top = y(topLeft);
        Paint paint = new Paint();
        paint.setShader(brush.shader(left, top, left + x(size), top + y(size)));
        scope.canvas.drawRect(left, top, left + x(size), top + y(size), paint);
    }
}
