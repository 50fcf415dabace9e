// Stand-in name for okio's checkOffsetAndCount.
package unnamed;

public final class Util {
    private Util() {}

    /** okio's bounds check of a read or write within an array or buffer of the given size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static void checkOffsetAndCount(int size, int offset, int byteCount) {
        checkOffsetAndCount((long) size, offset, byteCount);
    }
}
