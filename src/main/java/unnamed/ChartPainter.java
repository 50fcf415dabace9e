package unnamed;

/** The waterfall's colours: a level from 0 to 1 from dark blue through green to yellow and red, and its markers. */
public final class ChartPainter {
    /** The decoder's centre. */
    public static final long PRIMARY_MARKER = 0xFFFFFFFFL;
    /** The strongest tone that the decoder found. */
    public static final long SECONDARY_MARKER = 0xFFFF4081L;

    private static final int[] RAMP = {0xFF000040, 0xFF0000C0, 0xFF00C080, 0xFFFFFF00, 0xFFFF2000};

    private ChartPainter() {}

    public static long levelColor(float level) {
        float position = ComposeUtils.clamp(level, 0f, 1f) * (RAMP.length - 1);
        int index = Math.min((int) position, RAMP.length - 2);
        float fraction = position - index;
        return ColorValue.lerp(RAMP[index], RAMP[index + 1], fraction);
    }

    /** A 2 px vertical line at a fraction of the width. */
    public static void drawMarker(DrawContext scope, float fraction, long color) {
        DrawContext.drawRect(scope, color, OffsetMath.pack(fraction * scope.width - 1f, 0f), OffsetMath.pack(2f, scope.height), 0f, 120);
    }
}
