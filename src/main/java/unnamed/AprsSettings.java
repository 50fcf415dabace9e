package unnamed;

import android.content.SharedPreferences;

/** The APRS beacon settings. A blank passcode means the one computed from the callsign. */
public final class AprsSettings {
    public static final String PREFERENCES = "aprs";

    public final boolean enabled;
    public final String callsign;
    public final String ssid;
    public final String packetPath;
    public final String sendFrequency;
    public final boolean noActivity;
    public final String host;
    public final int port;
    public final String passcode;

    public AprsSettings(boolean enabled, String callsign, String ssid, String packetPath,
            String sendFrequency, boolean noActivity, String host, int port, String passcode) {
        this.enabled = enabled;
        this.callsign = callsign;
        this.ssid = ssid;
        this.packetPath = packetPath;
        this.sendFrequency = sendFrequency;
        this.noActivity = noActivity;
        this.host = host;
        this.port = port;
        this.passcode = passcode;
    }

    public static AprsSettings load(SharedPreferences preferences) {
        return new AprsSettings(
            preferences.getBoolean("enabled", false),
            preferences.getString("callsign", ""),
            preferences.getString("ssid", ""),
            preferences.getString("packetPath", "WIDE2-1"),
            preferences.getString("sendFrequency", ""),
            preferences.getBoolean("noActivity", false),
            preferences.getString("host", "rotate.aprs2.net"),
            preferences.getInt("port", 14580),
            preferences.getString("passcode", ""));
    }
}
