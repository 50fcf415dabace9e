package unnamed;

/** Display, rig and Wavelog settings: the other and extra settings dialogs edit them. */
public final class OtherSettings {
    public final boolean utcTime;
    public final boolean showSweep;
    public final boolean useSensors;
    public final boolean rigEnabled;
    public final String rigAddress;
    /** The Wavelog server's address, the API key, and the station callsign and grid it logs under. */
    public final String wavelogUrl;
    public final String wavelogKey;
    public final String wavelogCall;
    public final String wavelogGrid;

    public OtherSettings(boolean utcTime, boolean showSweep, boolean useSensors, boolean rigEnabled, String rigAddress,
            String wavelogUrl, String wavelogKey, String wavelogCall, String wavelogGrid) {
        this.utcTime = utcTime;
        this.showSweep = showSweep;
        this.useSensors = useSensors;
        this.rigEnabled = rigEnabled;
        this.rigAddress = rigAddress;
        this.wavelogUrl = wavelogUrl;
        this.wavelogKey = wavelogKey;
        this.wavelogCall = wavelogCall;
        this.wavelogGrid = wavelogGrid;
    }

    /** These settings with other display switches. */
    public OtherSettings withDisplay(boolean utcTime, boolean showSweep, boolean useSensors) {
        return new OtherSettings(utcTime, showSweep, useSensors, rigEnabled, rigAddress, wavelogUrl, wavelogKey, wavelogCall, wavelogGrid);
    }

    /** These settings with other Wavelog settings. */
    public OtherSettings withWavelog(String wavelogUrl, String wavelogKey, String wavelogCall, String wavelogGrid) {
        return new OtherSettings(utcTime, showSweep, useSensors, rigEnabled, rigAddress, wavelogUrl, wavelogKey, wavelogCall, wavelogGrid);
    }

    /** These settings with other rig settings. */
    public OtherSettings withRig(boolean rigEnabled, String rigAddress) {
        return new OtherSettings(utcTime, showSweep, useSensors, rigEnabled, rigAddress, wavelogUrl, wavelogKey, wavelogCall, wavelogGrid);
    }
}
