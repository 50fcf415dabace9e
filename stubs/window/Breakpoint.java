// Stand-in for androidx.window's size class breakpoint: the least width or height, in dp, that it
// needs.
package unnamed;

public final class Breakpoint {
    public final float minDp;

    public Breakpoint(float minDp) {
        this.minDp = minDp;
    }

    /** Compares two dp values. */
    public static int compare(float first, float second) {
        return Float.compare(first, second);
    }
}
