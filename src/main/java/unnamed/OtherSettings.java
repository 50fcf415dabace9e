package unnamed;

/** Display and rig settings: the other and extra settings dialogs edit them. */
public final class OtherSettings {
    public final boolean utcTime;
    public final boolean showSweep;
    public final boolean useSensors;
    public final boolean rigEnabled;
    public final String rigAddress;

    public OtherSettings(boolean utcTime, boolean showSweep, boolean useSensors, boolean rigEnabled, String rigAddress) {
        this.utcTime = utcTime;
        this.showSweep = showSweep;
        this.useSensors = useSensors;
        this.rigEnabled = rigEnabled;
        this.rigAddress = rigAddress;
    }
}
