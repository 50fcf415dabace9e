/*
 * Computes the sun's position for a time in milliseconds since the Unix epoch. subSolar goes from
 * days since the J2000 epoch to the sun's ecliptic longitude, then to right ascension, declination
 * and the Greenwich hour angle; it leaves azimuth and elevation at 0. sky calls subSolar, then
 * adds the station's longitude and uses its latitude to find elevation and azimuth.
 */
package unnamed

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * The sun, by the low-precision formulas of the Astronomical Almanac: where the station sees it
 * (azimuth from north, elevation; degrees) and the point below it (declination, and the Greenwich
 * hour angle 0..360, whose negative is the sub-solar longitude).
 */
data class SolarPosition(val azimuth: Double, val elevation: Double, val declination: Double, val hourAngle: Double) {
    companion object {
        @JvmStatic
        fun subSolar(time: Long): SolarPosition {
            // Milliseconds become days, less 10,957.5, so the count starts at the J2000 epoch; a
            // time of 0 gives -10,957.5.
            val days = time / 86_400_000.0 - 10_957.5
            val anomaly = Math.toRadians(357.529 + 0.98560028 * days)
            val meanLongitude = 280.459 + 0.98564736 * days
            val longitude = Math.toRadians(meanLongitude + 1.915 * sin(anomaly) + 0.020 * sin(2 * anomaly))
            val obliquity = Math.toRadians(23.439 - 0.00000036 * days)
            val rightAscension = Math.toDegrees(atan2(cos(obliquity) * sin(longitude), cos(longitude)))
            val declination = Math.toDegrees(asin(sin(obliquity) * sin(longitude)))
            val siderealTime = 280.46061837 + 360.98564736629 * days
            // Brings the result into 0..360 even when the difference is negative: -30 % 360 = -30,
            // plus 360 gives 330, and 330 % 360 = 330.
            val hourAngle = ((siderealTime - rightAscension) % 360.0 + 360.0) % 360.0
            return SolarPosition(0.0, 0.0, declination, hourAngle)
        }

        @JvmStatic
        fun sky(station: GeoPosition, time: Long): SolarPosition {
            val sun = subSolar(time)
            val latitude = Math.toRadians(station.latitude)
            val declination = Math.toRadians(sun.declination)
            // Adding the station's east-positive longitude to the Greenwich hour angle gives the
            // local hour angle.
            val localHourAngle = Math.toRadians(sun.hourAngle + station.longitude)
            val elevation = asin(sin(latitude) * sin(declination) + cos(latitude) * cos(declination) * cos(localHourAngle))
            // The negated sine makes the angle run from north toward east, and the return shifts
            // it into 0..360.
            val azimuth = atan2(-sin(localHourAngle), tan(declination) * cos(latitude) - sin(latitude) * cos(localHourAngle))
            return sun.copy(azimuth = (Math.toDegrees(azimuth) + 360.0) % 360.0, elevation = Math.toDegrees(elevation))
        }
    }
}
