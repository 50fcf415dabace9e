/*
 * Turns the data sources dialog's save into one SAVE_SOURCES SettingsAction, which it passes to
 * onAction.
 */
package unnamed;

/** Saves the data sources dialog's choices as the custom source settings. */
public final class DataSourcesHandler implements DataSourcesListener {
    public final SettingsState state;
    public final SuspendPredicate onAction;
    public final int kind;

    public DataSourcesHandler(SettingsState state, SuspendPredicate onAction, int kind) {
        this.state = state;
        this.onAction = onAction;
        this.kind = kind;
    }

    @Override
    public void save(boolean useCustomSatellites, boolean useCustomTransceivers, String satellitesUrl, String transceiversUrl) {
        // SourceSettings pairs each flag with its URL, an order that differs from save's
        // parameters.
        onAction.invoke(new SettingsAction(SettingsAction.SAVE_SOURCES, new SourceSettings(useCustomSatellites, satellitesUrl, useCustomTransceivers, transceiversUrl)));
    }
}
