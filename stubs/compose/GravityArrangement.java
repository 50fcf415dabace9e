// Stand-in for Compose's Arrangement.Top and Arrangement.Start: children packed at one edge with
// no space between them.
package unnamed;

final class GravityArrangement implements HorizontalArrangement, VerticalArrangement {
    private final int gravity;

    GravityArrangement(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public float getSpacing() {
        return 0f;
    }

    @Override
    public void arrange(DensityInfo density, int totalSize, int[] sizes, LayoutDirectionMode layoutDirection, int[] outPositions) {
        int position = 0;
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] = position;
            position += sizes[i];
        }
    }

    @Override
    public void arrange(DensityInfo density, int totalSize, int[] sizes, int[] outPositions) {
        arrange(density, totalSize, sizes, LayoutDirectionMode.Ltr, outPositions);
    }

    /** The Android gravity of an arrangement: its edge, or none for a spaced one. */
    static int gravityOf(Object arrangement) {
        return arrangement instanceof GravityArrangement ? ((GravityArrangement) arrangement).gravity : 0;
    }
}
