// Stand-in for androidx.window's Bounds: a rectangle in window pixels.
package unnamed;

import android.graphics.Rect;

public final class Bounds {
    private final Rect rect;

    public Bounds(Rect rect) {
        this.rect = new Rect(rect);
    }

    public int width() {
        return rect.width();
    }

    public int height() {
        return rect.height();
    }

    public Rect toRect() {
        return new Rect(rect);
    }
}
