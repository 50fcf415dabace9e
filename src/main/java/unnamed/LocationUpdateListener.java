/*
 * Android LocationListener that turns platform callbacks into writes on resultState. Each accepted
 * fix builds a fresh GpsUiState from the coordinates, the prefix read from prefixState and this
 * listener's name. Provider events instead copy the state already stored, passing a fixed set of
 * boolean arguments. A fix is handled in one pass: text formatting, then locator lookup, neighbour
 * grid and offset lookups, ending with a single setValue.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Converts each location fix into a GpsUiState holding the coordinate strings, grid locator,
 * neighbouring squares and character offsets. It also records provider enable and disable events
 * in the same state.
 */
public final class LocationUpdateListener implements LocationListener {
    /**
     * name goes into every state built from a fix; prefixState is read once per fix; resultState
     * is the only output and is written by all three non-empty callbacks.
     */
    public final String name;
    public final MutableValue prefixState;
    public final MutableValue resultState;

    public LocationUpdateListener(String name, MutableValue prefixState, MutableValue resultState) {
        this.name = name;
        this.prefixState = prefixState;
        this.resultState = resultState;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // getClass throws NullPointerException on a null location before the provider check runs.
        location.getClass();
        // Fixes from any other provider are dropped with no change to resultState.
        if (Intrinsics.areEqual(location.getProvider(), "gps") || Intrinsics.areEqual(location.getProvider(), "network")) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            long time = location.getTime();
            String prefix = (String) this.prefixState.getValue();
            prefix.getClass();
            // Only the minute field of the fix time is kept, formatted in the default locale and
            // time zone, so a fix at 14:07 with prefix "P" yields the stamp "P07".
            String minutes = new SimpleDateFormat("mm", Locale.getDefault()).format(new Date(time));
            String stamp = new StringBuilder(prefix).append(minutes).toString();
            // Zero counts as east and north, since the tests use >=.
            String str = longitude >= 0.0d ? "E" : "W";
            String str2 = latitude >= 0.0d ? "N" : "S";
            // The casts truncate rather than round; for -33.8688 the absolute value gives 33°,
            // then 0.8688 × 60 = 52.128 gives 52', then 0.128 × 60 = 7.68 gives 7", with S as the
            // hemisphere.
            double absLatitude = latitude < 0.0d ? -latitude : latitude;
            int latDegrees = (int) absLatitude;
            double latMinutesExact = (absLatitude - latDegrees) * 60.0d;
            int latMinutes = (int) latMinutesExact;
            String latitudeDms = "纬度  " + latDegrees + "° " + latMinutes + "' " + ((int) ((latMinutesExact - latMinutes) * 60.0d)) + "\" " + str2;
            // The decimal text keeps the sign and Double.toString precision, so -33.8688 becomes
            // "-33.8688° ".
            StringBuilder sb = new StringBuilder();
            sb.append(latitude);
            sb.append("° ");
            String latitudeDecimal = sb.toString();
            // Same truncating steps as latitude; 151.2093 gives 151° 12' 33" E.
            double absLongitude = longitude < 0.0d ? -longitude : longitude;
            int lonDegrees = (int) absLongitude;
            double lonMinutesExact = (absLongitude - lonDegrees) * 60.0d;
            int lonMinutes = (int) lonMinutesExact;
            String longitudeDms = "经度 " + lonDegrees + "° " + lonMinutes + "' " + ((int) ((lonMinutesExact - lonMinutes) * 60.0d)) + "\" " + str;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(longitude);
            sb2.append("° ");
            String longitudeDecimal = sb2.toString();
            String locator = UiHelpers.toMaidenhead(latitude, longitude);
            // Eight spaces stand in for a missing locator so the substrings below do not throw.
            // Spaces then fail the digit checks, which leaves the nine neighbours blank. A non-null locator
            // shorter than eight characters still throws here.
            if (locator == null) {
                locator = "        ";
            }
            // The first four characters rebuild the square used for the neighbour grid; the fifth
            // and sixth only select the offsets below.
            String first = locator.substring(0, 1);
            String third = locator.substring(2, 3);
            String fifth = locator.substring(4, 5);
            locator.substring(6, 7);
            String second = locator.substring(1, 2);
            String fourth = locator.substring(3, 4);
            String sixth = locator.substring(5, 6);
            locator.substring(7, 8);
            String square = CommonUtil.appendPair(new StringBuilder(first).append(second), third, fourth);
            // Nine empty strings are the default, so the state always gets nine entries; the list
            // is replaced only when both square digits parse.
            List neighbours = Collections.nCopies(9, "");
            if (square.length() == 4) {
                // Field letters are upper-cased, mapped to 0..17 and clamped, so 'J' gives 9 and a
                // lowercase 'j' gives the same.
                int fieldLon = RangesKt.coerceIn(Character.toUpperCase(square.charAt(0)) - 'A', 0, 17);
                int fieldLat = RangesKt.coerceIn(Character.toUpperCase(square.charAt(1)) - 'A', 0, 17);
                // Character.digit returns -1 for a non-digit, which is turned into null so the
                // grid is skipped.
                Integer lonDigit = Integer.valueOf(Character.digit((int) square.charAt(2), 10));
                if (!(lonDigit.intValue() >= 0)) {
                    lonDigit = null;
                }
                if (lonDigit != null) {
                    int lonSquare = lonDigit.intValue();
                    Integer latDigit = Integer.valueOf(Character.digit((int) square.charAt(3), 10));
                    if (!(latDigit.intValue() >= 0)) {
                        latDigit = null;
                    }
                    if (latDigit != null) {
                        int latSquare = latDigit.intValue();
                        ArrayList arrayList = new ArrayList();
                        // 3x3 block of squares around the current one, wrapping into neighbouring fields
                        for (int row = 1; row > -2; row--) {
                            for (int col = -1; col < 2; col++) {
                                int lon = lonSquare + col;
                                int lat = latSquare + row;
                                int lonField;
                                // A digit stepping past 0 or 9 wraps to the other end in the
                                // adjacent field; for "JN98" the top-right entry is lon 10,
                                // becoming field K and digit 0, giving "KN09".
                                if (lon < 0) {
                                    lonField = fieldLon - 1;
                                    lon = 9;
                                } else if (lon > 9) {
                                    lonField = fieldLon + 1;
                                    lon = 0;
                                } else {
                                    lonField = fieldLon;
                                }
                                int latField;
                                if (lat < 0) {
                                    latField = fieldLat - 1;
                                    lat = 9;
                                } else if (lat > 9) {
                                    latField = fieldLat + 1;
                                    lat = 0;
                                } else {
                                    latField = fieldLat;
                                }
                                // Adding 18 before the modulo wraps field letters at both ends:
                                // one step below 'A' gives 'R', one step past 'R' gives 'A'.
                                arrayList.add("" + ((char) ((lonField + 18) % 18 + 'A')) + ((char) ((latField + 18) % 18 + 'A')) + lon + lat);
                            }
                        }
                        neighbours = arrayList;
                    }
                }
            }
            // StringsKt.single needs exactly one character, which the one-wide substrings supply;
            // a character missing from either map gives an offset of 0.
            Integer num = (Integer) GpsScreenUi.primaryCharOffsets.get(StringsKt.single(fifth));
            int primaryOffset = num != null ? num.intValue() : 0;
            Integer num2 = (Integer) GpsScreenUi.secondaryCharOffsets.get(StringsKt.single(sixth));
            int secondaryOffset = num2 != null ? num2.intValue() : 0;
            GpsUiState state = new GpsUiState(stamp, latitudeDms, latitudeDecimal, longitudeDms, longitudeDecimal, locator, neighbours, primaryOffset, secondaryOffset, 1);
            String name = this.name;
            name.getClass();
            // The listener's name is applied through a copy of the state just built, and the
            // result replaces whatever resultState held.
            GpsUiState updated = GpsUiState.copy(state, name, false, false, false, false, false, false, 65534);
            this.resultState.setValue(updated);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        provider.getClass();
        MutableValue state = this.resultState;
        // Copies the current state, so resultState must already hold a GpsUiState before a
        // provider event arrives.
        state.setValue(GpsUiState.copy((GpsUiState) state.getValue(), null, false, true, true, false, false, false, 1023));
    }

    @Override
    public final void onProviderEnabled(String provider) {
        provider.getClass();
        MutableValue state = this.resultState;
        // Each of the six booleans is the inverse of the one onProviderDisabled passes, and the
        // same need for an existing GpsUiState applies.
        state.setValue(GpsUiState.copy((GpsUiState) state.getValue(), null, true, false, false, true, true, true, 1023));
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
