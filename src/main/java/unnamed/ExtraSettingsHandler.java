/*
 * Turns a rig save into a SAVE_OTHER action that carries state.other updated by withRig, and hands
 * it to onAction.
 */
package unnamed;

/** Saves the rig settings, keeping the display settings as they are. */
public final class ExtraSettingsHandler implements ExtraSettingsListener {
    public final SuspendPredicate onAction;
    public final SettingsState state;

    public ExtraSettingsHandler(SuspendPredicate onAction, SettingsState state) {
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public void save(boolean rigEnabled, String rigAddress) {
        // This is read at each save, not at construction, so the latest other settings are used.
        OtherSettings other = state.other;
        onAction.invoke(new SettingsAction(SettingsAction.SAVE_OTHER, other.withRig(rigEnabled, rigAddress)));
    }
}
