// Stand-in for kotlin's ClosedFloatingPointRange<Float>, the range of a slider.
package unnamed;

public final class SliderRange {
    public final float start;
    public final float endInclusive;

    public SliderRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike Kotlin's float range, two empty ranges with different bounds are unequal here.
        return other instanceof SliderRange && ((SliderRange) other).start == start && ((SliderRange) other).endInclusive == endInclusive;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(start) * 31 + Float.hashCode(endInclusive);
    }
}
