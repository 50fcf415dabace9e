// Stand-in for Compose's Density: dp and pixels at the screen's density.
package unnamed;

public final class DensityInfo {
    public final float density;

    public DensityInfo(float density) {
        this.density = density;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public int roundToPx(float dp) {
        return Math.round(toPx(dp));
    }

    /** A packed dp size (float bits, width in the high half) in pixels, packed alike; unspecified stays so. */
    public long toSize(long dpSize) {
        if (dpSize == 0x7FC000007FC00000L) {
            return 0x7FC000007FC00000L;
        }
        return DpSizes.of(toPx(DpSizes.width(dpSize)), toPx(DpSizes.height(dpSize)));
    }

    /** A packed pixel size of float bits as a packed dp size. */
    public long toDpSize(long size) {
        return DpSizes.of(DpSizes.width(size) / density, DpSizes.height(size) / density);
    }
}
