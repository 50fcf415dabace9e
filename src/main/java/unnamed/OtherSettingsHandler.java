/*
 * Reads the current OtherSettings from the state at each save and replaces only the three display
 * switches through withDisplay. The Wavelog values are kept along with the rig values, and the
 * result goes out as a SAVE_OTHER action.
 */
package unnamed;

/** Saves the display settings, keeping the rig settings as they are. */
public final class OtherSettingsHandler implements OtherSettingsListener {
    public final SuspendPredicate onAction;
    public final SettingsState state;

    public OtherSettingsHandler(SuspendPredicate onAction, SettingsState state) {
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public void save(boolean utcTime, boolean showSweep, boolean useSensors) {
        OtherSettings other = state.other;
        onAction.invoke(new SettingsAction(SettingsAction.SAVE_OTHER, other.withDisplay(utcTime, showSweep, useSensors)));
    }
}
