// Stand-in for Compose's rememberScrollState.
package unnamed;

public final class ScrollStates {
    private ScrollStates() {}

    public static ScrollPosition rememberScroll(UiComposer composer) {
        // Plain remember here, unlike Compose's rememberSaveable, so scroll position is not
        // restored.
        Object remembered = composer.rememberedValue();
        if (remembered == SlotMarkers.empty) {
            remembered = new ScrollPosition();
            composer.updateRememberedValue(remembered);
        }
        return (ScrollPosition) remembered;
    }
}
