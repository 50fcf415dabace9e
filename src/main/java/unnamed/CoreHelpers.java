/*
 * Small wrappers over the Kotlin runtime and coroutines, plus the builder of an APRS position
 * report. buildPositionPacket checks its input in a fixed order: callsign, then whether a position
 * is present, then its range. It returns a PacketFailure for the first check that fails. Otherwise
 * it returns a PacketReady holding the text line, with degreesMinutes formatting each coordinate.
 */
package unnamed;

import java.util.Locale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoreHelpers {
    private CoreHelpers() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * An APRS position report without timestamp, {@code CALL-SSID>APRS,PATH:=DDMM.mmN/DDDMM.mmE-},
     * with the symbol's table and code (blank: the house, '/' '-') around the longitude, followed by the
     * frequency as {@code FFF.FFFMHz} when one is set and then the comment. The no-activity flag sends
     * '!' (a station without messaging) in place of '='.
     */
    public static PacketResult buildPositionPacket(String callsign, String ssid, Double latitude,
            Double longitude, String path, String frequency, boolean noActivity, String symbolTable, String symbolCode, String comment) {
        // Only the first non-blank character of each symbol field is used; a null or blank field
        // gives null, which falls back to AprsSymbols.DEFAULT below.
        Character table = StringsKt.firstOrNull(symbolTable == null ? "" : symbolTable.trim());
        Character code = StringsKt.firstOrNull(symbolCode == null ? "" : symbolCode.trim());
        // A callsign is letters and digits; anything else is left out.
        String source = callsign == null ? "" : callsign.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
        if (source.isEmpty()) {
            return new PacketFailure(NoCallsign.INSTANCE);
        }
        if (latitude == null || longitude == null) {
            return new PacketFailure(NoPosition.INSTANCE);
        }
        // Written as negations so that a NaN coordinate, which fails every comparison, is rejected
        // as out of range.
        if (!(Math.abs(latitude) <= 90.0) || !(Math.abs(longitude) <= 180.0)) {
            return new PacketFailure(new OutOfRange(latitude, longitude));
        }
        if (ssid != null && !ssid.trim().isEmpty()) {
            source += "-" + ssid.trim();
        }
        String via = path == null || path.trim().isEmpty() ? "" : "," + path.trim();
        String line = source + ">APRS" + via + ":" + (noActivity ? '!' : '=')
            + degreesMinutes(latitude, 2, latitude < 0 ? 'S' : 'N') + (table != null ? table : AprsSymbols.DEFAULT.table)
            + degreesMinutes(longitude, 3, longitude < 0 ? 'W' : 'E') + (code != null ? code : AprsSymbols.DEFAULT.code);
        String mhz = frequency == null ? "" : frequency.trim();
        if (!mhz.isEmpty()) {
            try {
                // A parseable frequency gets three decimals, zero-padded to seven characters:
                // 145.8 gives 145.800MHz and 7.1 gives 007.100MHz. Text that does not parse is
                // appended as it stands.
                line += String.format(Locale.US, "%07.3fMHz", Double.parseDouble(mhz));
            } catch (NumberFormatException e) {
                line += mhz;
            }
        }
        String text = comment == null ? "" : comment.trim();
        // A space goes before the comment only when frequency text was appended.
        return new PacketReady(text.isEmpty() ? line : line + (mhz.isEmpty() ? "" : " ") + text);
    }

    private static String degreesMinutes(double value, int degreeDigits, char hemisphere) {
        // Rounding to hundredths of a minute (6000 per degree) happens before splitting, so
        // minutes never round up to 60. For example, 51.5074 gives 309044, printed with two degree
        // digits as 5130.44N.
        long hundredths = Math.round(Math.abs(value) * 6000.0);
        return String.format(Locale.US, "%0" + degreeDigits + "d%02d.%02d%c",
            hundredths / 6000, hundredths % 6000 / 100, hundredths % 100, hemisphere);
    }
}
