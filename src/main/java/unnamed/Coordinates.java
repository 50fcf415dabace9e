/*
 * Describes a positioned layout element and converts offsets, bounds and matrices between it, its
 * parent, the root, the window and other elements. Offsets travel as packed longs;
 * SelectionBoundsFunction reads the high 32 bits as the x float bits and the low 32 bits as the y
 * float bits.
 */
package unnamed;

public interface Coordinates {

    long getPackedSize();

    BoundsRect localBoundingBoxOf(Coordinates coordinates, boolean clipBounds);

    long localPositionOf(Coordinates coordinates, long offset);

    long localToParent(long offset);

    long localToRoot(long offset);

    long localToWindow(long offset);

    /**
     * SelectionBoundsFunction checks this on both sides before calling positionInOther.
     */
    boolean isAttached();

    long positionInOther(Coordinates coordinates, long offset);

    long rootToLocal(long offset);

    long windowToLocal(long offset);

    void transformFrom(Coordinates coordinates, float[] matrix);

    void transformToMatrix(float[] matrix);

    Coordinates parentCoordinates();
}
