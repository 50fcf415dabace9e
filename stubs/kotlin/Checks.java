// Stand-in name for kotlin-stdlib's precondition failures (error, require, index checks) and
// Compose's Size.roundToIntSize.
package unnamed;

import java.util.NoSuchElementException;

public final class Checks {
    private Checks() {}

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** error(message): an IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Compose's throwIllegalStateException for a failed internal check. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void rangeError(String fromLabel, int fromIndex, String toLabel, int toIndex, int size) {
        throw new IndexOutOfBoundsException(fromLabel + fromIndex + toLabel + toIndex + ", size: " + size);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /** Two floats packed in a long, rounded to two ints packed the same way. */
    public static long toPackedSize(long size) {
        long width = Math.round(Float.intBitsToFloat((int) (size >>> 32)));
        long height = Math.round(Float.intBitsToFloat((int) size));
        return (width << 32) | (height & 0xffffffffL);
    }
}
