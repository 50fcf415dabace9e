// Stand-in for Material 3's FilledTonalButton (Button's parameters): the stand-in's Button.
package unnamed;

public final class ToggleButtons {
    private ToggleButtons() {}

    public static void toggleButton(Producer onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, UiComposer composer, int changed, int defaults) {
        // Elevation, content padding and interaction source are dropped, unlike Material 3, which
        // applies them.
        Buttons.button(onClick, modifier, enabled, shape, colors, border, content, composer, changed, (defaults & 4) != 0 ? 4 : 0);
    }
}
