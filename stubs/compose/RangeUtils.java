// Stand-in name for Compose helpers that R8 merged under one name: TextRange packing and equality,
// and the pager's layout check.
package unnamed;

public final class RangeUtils {
    private RangeUtils() {}

    public static long packRange(int start, int end) {
        return (long) start << 32 | end & 0xFFFFFFFFL;
    }

    public static boolean rangesEqual(long first, long second) {
        return first == second;
    }

    /** The pager's layout information must be laid out before snapping reads it. */
    public static void validate(Object layoutInfo) {
        java.util.Objects.requireNonNull(layoutInfo, "the pager has not been laid out");
    }
}
