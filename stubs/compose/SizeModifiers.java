// Stand-in name for Compose's size modifiers (fillMax*, width, height, size), in dp.
package unnamed;

public final class SizeModifiers {
    public static final FillModifier fillMaxSize = new FillModifier(1f, 1f);

    private SizeModifiers() {}

    public static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return UiModifier.with(modifier, new UiModifier.Fill(fraction, Float.NaN));
    }

    public static UiModifier fillMaxHeight(UiModifier modifier, float fraction) {
        return UiModifier.with(modifier, new UiModifier.Fill(Float.NaN, fraction));
    }

    public static UiModifier width(UiModifier modifier, float width) {
        return UiModifier.with(modifier, new UiModifier.Size(width, Float.NaN));
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return UiModifier.with(modifier, new UiModifier.Size(Float.NaN, height));
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return size(modifier, size, size);
    }

    public static UiModifier size(UiModifier modifier, float width, float height) {
        return UiModifier.with(modifier, new UiModifier.Size(width, height));
    }
}
