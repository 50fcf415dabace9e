// Stand-in for Compose's Dp: a dp value, with equality and text of one.
package unnamed;

public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    public static boolean equalValues(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String toStringValue(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
