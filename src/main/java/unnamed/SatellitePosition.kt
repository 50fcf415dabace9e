package unnamed

/**
 * What the info panel shows of the tracked satellite, in degrees and km: azimuth and elevation from
 * the tracker's position, the rest from its details.
 */
class SatellitePosition(
    @JvmField val azimuth: Double,
    @JvmField val elevation: Double,
    @JvmField val altitude: Double,
    @JvmField val distance: Double,
    @JvmField val location: GeoPosition,
    @JvmField val qth: String,
    @JvmField val phase: Double,
) {
    companion object {
        /** The panel's values for the tracker's state, or null before its first position. */
        @JvmStatic
        fun of(state: TrackerState): SatellitePosition? {
            val position = state.position ?: return null
            val details = state.details ?: return null
            return SatellitePosition(
                Math.toDegrees(position.azimuth), Math.toDegrees(position.elevation), details.altitude, details.range,
                details.groundPoint, details.qth, details.phase,
            )
        }
    }
}
