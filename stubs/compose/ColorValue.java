// Stand-in for Compose's Color as a boxed value: the ARGB colour in a long.
package unnamed;

public class ColorValue {
    /** The stand-in's colour that is not set (Compose's Color.Unspecified): a view keeps its own. */
    public static final long UNSPECIFIED = 0L;
    /** What a default colour parameter gives: the colour that is not set. */
    public static final long DEFAULT = UNSPECIFIED;

    public final long value;

    /** Compose's lerp of two colours: the opaque colour a fraction of the way from one to the other. */
    public static long lerp(long from, long to, float fraction) {
        long argb = 0xFF000000L;
        for (int shift = 0; shift < 24; shift += 8) {
            argb |= (long) Math.round(((from >> shift) & 0xFF) * (1 - fraction) + ((to >> shift) & 0xFF) * fraction) << shift;
        }
        return argb;
    }

    /** Compose's Color.copy(alpha): the colour with another alpha from 0 to 1. */
    public static long withAlpha(float alpha, long color) {
        return (color & 0xFFFFFFL) | ((long) Math.round(ComposeUtils.clamp(alpha, 0f, 1f) * 255f) << 24);
    }

    public ColorValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
