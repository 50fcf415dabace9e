// Stand-in for Compose's DpSize: a width and a height in dp packed into one long as float bits.
package unnamed;

public final class DpSizes {
    private DpSizes() {}

    public static long of(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }

    /** A packed int size (IntSize) as a packed float size (Size). */
    public static long toSize(long intSize) {
        return of((int) (intSize >> 32), (int) intSize);
    }
}
