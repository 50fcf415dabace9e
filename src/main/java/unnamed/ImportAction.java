package unnamed;

/** Closes the data sources dialog and picks a transceivers (kind 0) or satellites (kind 1) file. */
public final class ImportAction implements Producer {
    public final SettingsLaunchers launchers;
    public final DialogStates dialogs;
    public final int kind;

    public ImportAction(SettingsLaunchers launchers, DialogStates dialogs, int kind) {
        this.launchers = launchers;
        this.dialogs = dialogs;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        dialogs.showDataSources.setValue(false);
        return (kind == 0 ? launchers.transceivers : launchers.satellites).produce();
    }
}
