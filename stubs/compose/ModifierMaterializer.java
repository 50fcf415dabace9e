// Stand-in for Compose's materializeModifier: composed modifiers need no materializing here.
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {}

    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }
}
