// Stand-in name for Compose's clickable modifier.
package unnamed;

public final class ClickModifiers {
    private ClickModifiers() {}

    public static UiModifier clickable(UiModifier modifier, boolean enabled, Object label, Object role, Producer onClick, int defaults) {
        // Ignores enabled, while Compose's clickable drops clicks when it is false.
        return UiModifier.with(modifier, new UiModifier.Click(onClick::invoke));
    }
}
