package unnamed;

import java.util.Locale;

/** APRS-IS passcodes. */
public final class Passcodes {
    private Passcodes() {}

    /** The passcode that is set, or the one that belongs to the callsign when none is set. */
    public static int resolve(String callsign, String passcode) {
        String set = passcode == null ? "" : passcode.trim();
        if (!set.isEmpty()) {
            return Integer.parseInt(set);
        }
        String base = callsign.trim().toUpperCase(Locale.ROOT);
        int dash = base.indexOf('-');
        if (dash >= 0) {
            base = base.substring(0, dash);
        }
        int hash = 0x73e2;
        for (int i = 0; i < base.length(); i += 2) {
            hash ^= base.charAt(i) << 8;
            if (i + 1 < base.length()) {
                hash ^= base.charAt(i + 1);
            }
        }
        return hash & 0x7fff;
    }
}
