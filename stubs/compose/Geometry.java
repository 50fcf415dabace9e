// Stand-in for Compose's toComposeRect (an Android Rect as a geometry rectangle) and Rect(offset, size).
package unnamed;

import android.graphics.Rect;

public final class Geometry {
    private Geometry() {}

    /** Compose's Rect(offset, size): the top-left corner and the size, each packed as float bits. */
    public static BoundsRect rectOf(long topLeft, long size) {
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        return new BoundsRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    public static BoundsRect toRect(Rect rect) {
        return new BoundsRect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
