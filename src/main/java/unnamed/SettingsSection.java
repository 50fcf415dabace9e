package unnamed;

/** A settings card with one button: its title, the button's label and the action it sends. */
public final class SettingsSection {
    public final int titleRes;
    public final int buttonRes;
    public final SettingsAction action;

    public SettingsSection(int titleRes, int buttonRes, SettingsAction action) {
        this.titleRes = titleRes;
        this.buttonRes = buttonRes;
        this.action = action;
    }
}
