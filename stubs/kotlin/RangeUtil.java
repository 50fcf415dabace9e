// Stand-in name for kotlin-stdlib's coerceIn (kotlin.ranges.RangesKt); hands on to it.
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeUtil {
    private RangeUtil() {}

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
