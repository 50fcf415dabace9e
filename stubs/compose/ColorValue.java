// Stand-in for Compose's Color as a boxed value: the ARGB colour in a long.
package unnamed;

public class ColorValue {
    /** The stand-in's colour that is not set (Compose's Color.Unspecified): a view keeps its own. */
    public static final long UNSPECIFIED = 0L;
    /** What a default colour parameter gives: the colour that is not set. */
    public static final long DEFAULT = UNSPECIFIED;

    public final long value;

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
