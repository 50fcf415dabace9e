// Stand-in for Compose's Placeable: a measured child with its size (set packed, width in the high
// half), the alignment lines it answers, and where it was placed.
package unnamed;

public class LayoutItem {
    public int width;
    public int height;
    int x;
    int y;
    /** What the placed position is off by (Compose's apparentToRealOffset). */
    public long offsetAdjustment;

    public LayoutItem() {}

    public LayoutItem(int width, int height) {
        this.width = width;
        this.height = height;
    }

    protected void setSize(long packed) {
        width = (int) (packed >> 32);
        height = (int) packed;
    }

    /** The position of an alignment line, or Integer.MIN_VALUE when the child has none. */
    public int intrinsicHeight(AlignmentKey line) {
        return Integer.MIN_VALUE;
    }

    /** Places the child at a packed position (Compose's placeAt); draw is its other name. */
    public void placeAt(long position, float zIndex, SuspendPredicate layerBlock) {
        draw(position, zIndex, layerBlock);
    }

    /** Placement at a packed position, with a z-index and the layer block (none here). */
    public void draw(long position, float zIndex, SuspendPredicate layerBlock) {
        x = (int) (position >> 32);
        y = (int) position;
    }
}
