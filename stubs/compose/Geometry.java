// Stand-in for Compose's toComposeRect: an Android Rect as a geometry rectangle.
package unnamed;

import android.graphics.Rect;

public final class Geometry {
    private Geometry() {}

    public static BoundsRect toRect(Rect rect) {
        return new BoundsRect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
