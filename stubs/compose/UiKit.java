// Stand-in name for helpers that compiled Compose code calls: kotlin-stdlib's coerceIn.
package unnamed;

import kotlin.ranges.RangesKt;

public final class UiKit {
    private UiKit() {}

    public static double clampDouble(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
