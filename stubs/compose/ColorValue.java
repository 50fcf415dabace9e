// Stand-in for Compose's Color as a boxed value: the ARGB colour in a long.
package unnamed;

public final class ColorValue {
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
