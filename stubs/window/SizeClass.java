// Stand-in for androidx.window's WindowSizeClass: the largest width and height breakpoints that
// the window meets, in dp.
package unnamed;

public final class SizeClass {
    public final int minWidthDp;
    public final int minHeightDp;

    public SizeClass(int minWidthDp, int minHeightDp) {
        this.minWidthDp = minWidthDp;
        this.minHeightDp = minHeightDp;
    }
}
