package unnamed

import com.github.amsacode.predict4java.GroundStationPosition
import com.github.amsacode.predict4java.PassPredictor
import com.github.amsacode.predict4java.SatPos
import com.github.amsacode.predict4java.Satellite
import com.github.amsacode.predict4java.SatelliteFactory
import com.github.amsacode.predict4java.TLE
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Satellite tracking over the stored element sets (predict4java): the satellites, their positions
 * and ground tracks, the passes over the station within the pass filter's hours, and the selected
 * satellite (its catalogue number, 0 for none). A data update and a new station position read the
 * sets and predict the passes again, as does a new pass filter.
 */
class TrackingRepository(private val store: SatelliteStore, private val settings: SettingsStore) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    private val satelliteList = MutableStateFlow(load())
    val satellites: StateFlow<List<Satellite>> = satelliteList

    private val passList = MutableStateFlow(predictPasses(System.currentTimeMillis(), settings.filterSettings.value))
    val passes: StateFlow<List<OrbitalPass>> = passList

    val selectedId = MutableStateFlow(0)

    /** The filter that refreshIn last predicted for: saved after it, it is not predicted twice. */
    @Volatile
    private var predictedFilter: FilterSettings? = null

    /** The number of the latest refresh request. */
    private val requests = longArrayOf(0L)

    init {
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        scope.launch {
            combine(settings.stationPosition, settings.databaseState.map { it.lastSync }.distinctUntilChanged()) { _, _ -> }
                .drop(1).collect { refresh(settings.filterSettings.value) }
        }
        // A filter saved in the settings predicts again too.
        scope.launch { settings.filterSettings.drop(1).collect { if (it !== predictedFilter) refresh(it) } }
    }

    private fun load(): List<Satellite> = store.tles().mapNotNull {
        try {
            SatelliteFactory.createSatellite(TLE(arrayOf(it.name, it.line1, it.line2)))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** The satellite's position over the station at the time (angles in radians). */
    fun transmitters(catNum: Int): List<SatnogsTransmitter> = store.transmitters(catNum)

    fun position(satellite: Satellite, station: GeoPosition, time: Long): SatPos = satellite.getPosition(ground(station), Date(time))

    /** The positions from start to end, a minute apart. */
    fun groundTrack(satellite: Satellite, station: GeoPosition, start: Long, end: Long): List<SatPos> =
        PassPredictor(satellite.tle, ground(station)).getPositions(Date(start), 60, 0, ((end - start) / 60_000L).toInt())

    /**
     * Reads the stored element sets again and predicts the passes of the filter from now; the passes
     * are there before the satellites, so a reader of the new satellites finds their passes. Only the
     * latest request publishes: an earlier one that ends later is dropped.
     */
    suspend fun refresh(filter: FilterSettings): List<OrbitalPass> {
        val request = synchronized(requests) { ++requests[0] }
        return withContext(dispatcher) {
            val loaded = load()
            predictPasses(System.currentTimeMillis(), filter, loaded).also {
                synchronized(requests) {
                    if (request == requests[0]) {
                        passList.value = it
                        satelliteList.value = loaded
                    }
                }
            }
        }
    }

    /** refresh in scope: computing is true until the new passes are there. */
    fun refreshIn(scope: CoroutineScope, filter: FilterSettings, computing: MutableValue) {
        computing.value = true
        predictedFilter = filter
        scope.launch {
            try {
                refresh(filter)
            } finally {
                computing.value = false
            }
        }
    }

    /**
     * Every satellite's passes over the station that are under way at time or begin within the hours
     * after it and rise to the least elevation, by start.
     */
    fun predictPasses(time: Long, filter: FilterSettings, satellites: List<Satellite> = satelliteList.value): List<OrbitalPass> {
        val station = ground(settings.stationPosition.value)
        val end = time + filter.hoursAhead * 3_600_000L
        return satellites.flatMap { satellite ->
            try {
                PassPredictor(satellite.tle, station).getPasses(Date(time), filter.hoursAhead, true)
                    .filter { it.maxEl >= filter.minElevation && it.startTime.time < end && it.endTime.time > time }
                    .map { OrbitalPass(satellite, it.startTime.time, it.endTime.time, it.maxEl, satellite.tle.isDeepspace) }
            } catch (e: Exception) {
                emptyList()
            }
        }.sortedBy { it.startTime }
    }

    companion object {
        private fun ground(station: GeoPosition) = GroundStationPosition(station.latitude, station.longitude, 0.0)

        /** The orbital period in minutes, from the mean motion in revolutions a day. */
        @JvmStatic
        fun periodOf(satellite: Satellite): Double = 1440.0 / satellite.tle.meanmo

        /** A position's latitude and longitude in degrees, the longitude within -180..180. */
        @JvmStatic
        fun toGeoPosition(position: SatPos): GeoPosition {
            var longitude = Math.toDegrees(position.longitude) % 360.0
            if (longitude > 180.0) longitude -= 360.0 else if (longitude < -180.0) longitude += 360.0
            return GeoPosition(Math.toDegrees(position.latitude), longitude)
        }

        /** A time span as hours, minutes and seconds, such as "01:02:03". */
        @JvmStatic
        fun countdown(millis: Long): String {
            val seconds = millis / 1000
            return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }
}

/**
 * A pass of a satellite over the station, start and end in milliseconds. A deep-space satellite's
 * pass shows no countdown.
 */
data class OrbitalPass(
    val satellite: Satellite?,
    val startTime: Long,
    val endTime: Long,
    val maxElevation: Double,
    val noCountdown: Boolean,
) {
    val catNum: Int get() = satellite?.tle?.catnum ?: 0

    /** How much of the pass is over now, in percent. */
    val progress: Float
        get() = if (endTime <= startTime) 100f else ((System.currentTimeMillis() - startTime) * 100f / (endTime - startTime)).coerceIn(0f, 100f)

    companion object {
        /** The pass that the tracker shows before it knows one. */
        @JvmStatic
        fun empty() = OrbitalPass(null, 0L, 0L, 0.0, false)
    }
}

/** What the tracker shows of the selected satellite; angles in degrees, distances in km. */
data class SatelliteDetails(
    val catNum: Int,
    val name: String,
    val countdown: String,
    /** True until the pass begins (the countdown runs to AOS), false during it (to LOS). */
    val waiting: Boolean,
    val latitude: Double,
    val longitude: Double,
    val range: Double,
    val altitude: Double,
    val velocity: Double,
    val qth: String,
    val groundPoint: GeoPosition,
    val period: Double,
    val phase: Double,
    val aboveHorizon: Boolean,
)

/** The tracker's state: the selected satellite, its pass, ground track and positions, and the sun. */
data class TrackerState(
    val details: SatelliteDetails?,
    val sweep: Boolean,
    val utc: Boolean,
    val station: GeoPosition?,
    val pass: OrbitalPass,
    val track: List<List<GeoPosition>>?,
    val position: SatPos?,
    val positions: Map<Any?, Any?>?,
    val sunAzimuth: Double,
    val sunElevation: Double,
    val subSolarLatitude: Double,
    val subSolarLongitude: Double,
)
