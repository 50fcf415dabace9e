// Stand-in name for Compose's background and offset modifiers.
package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {}

    public static UiModifier background(UiModifier modifier, long color, UiShape shape) {
        return UiModifier.with(modifier, new UiModifier.Background(color, shape));
    }

    public static UiModifier offset(UiModifier modifier, float x, float y) {
        return UiModifier.with(modifier, new UiModifier.Offset(x, y));
    }
}
