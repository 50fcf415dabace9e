// Stand-in name for kotlin-stdlib's copyInto (kotlin.collections.ArraysKt) with its defaults: the
// whole source copied into the destination at the offset (mask names the defaults left out), and
// AbstractList.checkRangeIndexes.
package unnamed;

public final class ArrayCopy {
    private ArrayCopy() {}

    public static float[] copyInto(int destinationOffset, int mask, float[] source, float[] destination) {
        System.arraycopy(source, 0, destination, destinationOffset, source.length);
        return destination;
    }

    /** kotlin-stdlib's AbstractList.checkRangeIndexes: a range end within a size. */
    public static void checkRange(int toIndex, int size) {
        if (toIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex: " + toIndex + ", size: " + size);
        }
    }
}
