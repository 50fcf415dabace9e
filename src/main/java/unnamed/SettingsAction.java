package unnamed;

/** What the settings screen asks its view model to do, with the value that goes with it. */
public final class SettingsAction {
    /** value: double[] {latitude, longitude}. */
    public static final int SET_POSITION = 0;
    /** value: the locator text. */
    public static final int SET_LOCATOR = 1;
    /** The location permissions were granted: take the last known position. */
    public static final int POSITION_FROM_GPS = 2;
    /** value: the message of an error to show. */
    public static final int SHOW_ERROR = 3;
    /** value: SourceSettings. */
    public static final int SAVE_SOURCES = 4;
    /** value: OtherSettings. */
    public static final int SAVE_OTHER = 5;
    /** value: FilterSettings. */
    public static final int SAVE_FILTER = 6;
    /** value: Object[] {source address, Integer 0 for satellites or 1 for transceivers}. */
    public static final int IMPORT_URL = 7;
    /** value: the Uri of a TLE file. */
    public static final int IMPORT_SATELLITES = 8;
    /** value: the Uri of a SatNOGS transmitters file. */
    public static final int IMPORT_TRANSCEIVERS = 9;
    /** Update the satellite data from its sources. */
    public static final int UPDATE_DATA = 10;
    /** value: the route of a screen to switch on or off. */
    public static final int TOGGLE_SCREEN = 11;
    /** value: Object[] {main screen routes, more screen routes}, each a List in order. */
    public static final int SAVE_SCREENS = 12;
    /** Back to the default screen order. */
    public static final int RESET_SCREENS = 13;
    /** Upload the log to Wavelog; entries uploaded before make it ask first. */
    public static final int UPLOAD_LOG = 14;
    /** The user confirmed the upload prompt: upload every entry. */
    public static final int CONFIRM_UPLOAD = 15;
    /** Check the Wavelog settings against the server. */
    public static final int CHECK_WAVELOG = 16;
    /** Download the LoTW user list. */
    public static final int UPDATE_LOTW = 17;
    /** The user declined the upload prompt. */
    public static final int DISMISS_UPLOAD = 18;

    public final int type;
    public final Object value;

    public SettingsAction(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
