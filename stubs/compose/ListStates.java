// Stand-in for Compose's rememberLazyListState.
package unnamed;

public final class ListStates {
    private ListStates() {}

    /**
     * Compose's rememberLazyListState uses rememberSaveable, but this stub only remembers.
     */
    public static ListStateRef rememberListState(UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SlotMarkers.empty) {
            remembered = new ListStateRef();
            composer.updateRememberedValue(remembered);
        }
        return (ListStateRef) remembered;
    }
}
