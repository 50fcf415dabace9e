package unnamed;

/** An error that the settings screen shows in a dialog until it is dismissed. */
public final class SettingsError {
    public final String message;

    public SettingsError(String message) {
        this.message = message;
    }
}
