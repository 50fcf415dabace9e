// Stand-in name for Compose's padding modifiers, in dp; the compiled default masks only mark
// sides passed as 0.
package unnamed;

public final class PaddingModifiers {
    private PaddingModifiers() {}

    public static UiModifier padding(UiModifier modifier, float all) {
        return paddingWithDefaults(modifier, all, all, all, all, 0);
    }

    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical) {
        return paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    /**
     * The defaults mask is ignored, and negative sides pass, unlike Compose, which rejects
     * negative padding with IllegalArgumentException.
     */
    public static UiModifier paddingWithDefaults(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return UiModifier.with(modifier, new UiModifier.Padding(start, top, end, bottom));
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return paddingWithDefaults(modifier, horizontal, vertical, horizontal, vertical, 0);
    }
}
