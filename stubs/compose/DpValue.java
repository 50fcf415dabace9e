// Stand-in for Compose's Dp helpers: equality and text of a dp value.
package unnamed;

public final class DpValue {
    private DpValue() {}

    public static boolean equalValues(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String toStringValue(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
