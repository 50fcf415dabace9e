// Stand-in name for Compose's Color(argb: Int) and Color(argb: Long): the stand-in's colours are ARGB
// values in a long.
package unnamed;

public final class ColorConversions {
    private ColorConversions() {}

    public static long fromArgb(int argb) {
        return argb & 0xFFFFFFFFL;
    }

    public static long fromArgb(long argb) {
        return argb & 0xFFFFFFFFL;
    }
}
