/*
 * Immutable APRS settings, read and written as fourteen keys in the "aprs" preferences file. load
 * fills in defaults for absent keys. save writes every field back under the same key names.
 * typedPosition turns the two typed coordinate strings into a position, or null.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The APRS beacon settings. A blank passcode means the one computed from the callsign; the typed
 * latitude and longitude stand in when there is no GPS fix; a blank symbol table or code is the
 * house's.
 */
public final class AprsSettings {
    /**
     * The preferences file name; AprsForegroundService opens this file too.
     */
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
    public final String comment;
    public final String latitude;
    public final String longitude;
    public final String symbolTable;
    public final String symbolCode;

    public AprsSettings(boolean enabled, String callsign, String ssid, String packetPath,
            String sendFrequency, boolean noActivity, String host, int port, String passcode,
            String comment, String latitude, String longitude, String symbolTable, String symbolCode) {
        this.enabled = enabled;
        this.callsign = callsign;
        this.ssid = ssid;
        this.packetPath = packetPath;
        this.sendFrequency = sendFrequency;
        this.noActivity = noActivity;
        this.host = host;
        this.port = port;
        this.passcode = passcode;
        this.comment = comment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.symbolTable = symbolTable;
        this.symbolCode = symbolCode;
    }

    /**
     * Absent keys get defaults: disabled, path WIDE2-1, host rotate.aprs2.net, port 14580, and
     * blank for the other text fields.
     */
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
            preferences.getString("passcode", ""),
            preferences.getString("comment", ""),
            preferences.getString("latitude", ""),
            preferences.getString("longitude", ""),
            preferences.getString("symbolTable", ""),
            preferences.getString("symbolCode", ""));
    }

    public void save(SharedPreferences preferences) {
        // The key names must match load's exactly, or a saved value reads back as its default.
        // apply writes in the background.
        preferences.edit().putBoolean("enabled", enabled).putString("callsign", callsign).putString("ssid", ssid)
            .putString("packetPath", packetPath).putString("sendFrequency", sendFrequency).putBoolean("noActivity", noActivity)
            .putString("host", host).putInt("port", port).putString("passcode", passcode).putString("comment", comment)
            .putString("latitude", latitude).putString("longitude", longitude).putString("symbolTable", symbolTable)
            .putString("symbolCode", symbolCode).apply();
    }

    /** The typed position, or null when either coordinate is not a number. */
    public CharIntPair typedPosition() {
        try {
            // Both coordinates are trimmed, so " 51.5 " parses as 51.5. A blank or non-numeric
            // field throws NumberFormatException, caught below.
            return new CharIntPair(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
