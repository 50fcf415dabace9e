/*
 * Drives a satellite tracker screen: it picks a satellite, keeps a repeating job for it, and
 * publishes everything the screen shows in uiStateFlow. At construction it selects the satellite
 * whose id the repository stores. Failing that, it selects the satellite of the first pass still
 * under 100 percent progress that has a countdown. updateSatelliteDetails fills in positions,
 * pass, countdown and sun data, and updateGroundTrack fills in the track. Each writes through a
 * compareAndSet loop that copies only its own fields onto the latest state, so concurrent writers
 * do not overwrite each other.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.amsacode.predict4java.SatPos
import com.github.amsacode.predict4java.Satellite
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SatelliteTrackerViewModel(
    val repository: TrackingRepository,
    val stateHolder: SettingsStore
) : ViewModel() {
    /**
     * The station position is read once at construction; the passes and satellites are the
     * repository's current ones.
     */
    val observerLocation = stateHolder.stationPosition.value as GeoPosition
    var selectedSatellite: Satellite? = null
    var settings: OtherSettings? = null

    val defaultPass: OrbitalPass = OrbitalPass.empty()
    /**
     * Starts with the sweep and UTC flags from the stored settings and no satellite data.
     */
    val uiStateFlow: MutableStateFlow<TrackerState> = MutableStateFlow(TrackerState(null, (stateHolder.otherSettings.value as OtherSettings).showSweep, (stateHolder.otherSettings.value as OtherSettings).utcTime, null, defaultPass, null, null, null, 0.0, 0.0, 0.0, 0.0))
    /**
     * Re-read from the repository on every access, so callers always see the current list.
     */
    public val passes: List<OrbitalPass> get() = repository.passes.value as List<OrbitalPass>
    public val satellites: List<Satellite> get() = repository.satellites.value as List<Satellite>
    val updateIntervalMs: Long = 1000L
    val uiState: MutableStateFlow<TrackerState> = uiStateFlow

    /** The per-second loop of the selected satellite; a new selection cancels it. */
    var selectionJob: Job? = null

    init {
        viewModelScope.launch(block = TrackerStart(this))
        val storedId = (repository.selectedId.value as Number).toInt()
        // A stored id of 0 counts as no selection.
        val selected = if (storedId != 0) storedId else -1
        if (satellites.isNotEmpty()) {
            if (selected == -1) {
                val pendingPass = passes.find { it.progress < 100.0f && !it.noCountdown };
                if (pendingPass != null) selectSatellite(this, pendingPass.satellite!!)
            } else {
                val satelliteToFind = satellites.find { it.tle.catnum == selected };
                if (satelliteToFind != null) selectSatellite(this, satelliteToFind)
            }
        }
    }

    suspend fun updateGroundTrack(satellite: Satellite, location: GeoPosition, date: Date) {
        // The track spans 2.4 orbital periods, with the period multiplied by 60000 as minutes to
        // milliseconds: a period of 90 gives 12,960,000 ms.
        val endDate = Date(date.time + (TrackingRepository.periodOf(satellite) * 2.4 * 60000.0).toLong())
        val time = date.time
        val endTime = endDate.time
        val positions = withContext(repository.dispatcher, GroundTrack(endTime, time, satellite, location, repository)) as Iterable<SatPos>
        val points = ArrayList<GeoPosition>(10)
        for (position in positions) {
            points.add(TrackingRepository.toGeoPosition(position))
        }
        var value: Any?
        var segments: ArrayList<List<GeoPosition>>
        // The points are computed once, but the segments are rebuilt on every retry against the
        // latest state.
        do {
            value = uiStateFlow.value
            val state = value as TrackerState
            segments = ArrayList()
            val current = ArrayList<GeoPosition>()
            var previous: GeoPosition? = null
            for (point in points) {
                if (previous != null) {
                    val lon = previous.longitude
                    // Split the track where it crosses the ±180° meridian
                    if (Math.abs(point.longitude - lon) > 180.0) {
                        // Example: from (10, 170) to (20, -170) the gap is 340, nextLon becomes
                        // 190 and span is 20. The crossing latitude is 10 + 10 * (10 / 20) = 15.
                        // The segment ends at (15, 180) and the next one starts at (15, -180).
                        val edge = if (lon > 0.0) 180.0 else -180.0
                        var lat = previous.latitude
                        var nextLon = point.longitude
                        if (lon > 0.0 && nextLon < 0.0) {
                            nextLon += 360.0
                        } else if (lon < 0.0 && nextLon > 0.0) {
                            nextLon -= 360.0
                        }
                        val span = nextLon - lon
                        // Skips interpolation when the span is near zero, to avoid dividing by it.
                        if (!(Math.abs(span) < 1e-12)) {
                            lat += (point.latitude - lat) * ((edge - lon) / span)
                        }
                        current.add(GeoPosition(lat, edge))
                        segments.add(current.toList())
                        current.clear()
                        current.add(GeoPosition(lat, -edge))
                    }
                }
                current.add(point)
                previous = point
            }
            segments.add(current.toList())
        } while (!uiStateFlow.compareAndSet(value, state.copy(track = segments)))
    }

    fun selectAdjacentSatellite(previous: Boolean) {
        val list = satellites
        if (list.isEmpty()) {
            return
        }
        // indexOf gives -1 when nothing is selected. Previous then wraps to the last satellite,
        // and next lands on index 0.
        val index = list.indexOf(selectedSatellite);
        if (previous) {
            if (index > 0) {
                selectSatellite(this, list[index - 1])
            } else {
                selectSatellite(this, list[list.size - 1])
            }
        } else if (index < list.size - 1) {
            selectSatellite(this, list[index + 1])
        } else {
            selectSatellite(this, list[0])
        }
    }

    suspend fun updateSatelliteDetails(
        satellite: Satellite,
        list: List<Satellite>,
        location: GeoPosition,
        date: Date
    ) {
        val hashMap = HashMap<Any?, Any?>(list.size);
        val positionRef = Ref.ObjectRef<SatPos?>();
        val loadTask = AllPositions(list, hashMap, positionRef, this, location, date, satellite)
        // AllPositions fills hashMap and may set positionRef for the given satellite. When it
        // leaves positionRef null, the position is computed directly.
        coroutineScope(loadTask)
        val position = positionRef.element as SatPos? ?: repository.position(satellite, location, date.time) as SatPos
        var countdown = TrackingRepository.countdown(0L);
        val satelliteId = satellite.tle.catnum;
        val time = date.time;
        val satellitePasses = ArrayList<OrbitalPass>()
        for (candidate in passes) {
            if (candidate.catNum == satelliteId) {
                satellitePasses.add(candidate)
            }
        }
        // The pass under way at this time is preferred; otherwise the one with the earliest start
        // after now is used. waiting stays true unless the time is inside the chosen pass. The
        // countdown stays at 0 when there is no pass or the pass has noCountdown.
        val currentPass = satellitePasses.toMutableList().find { time >= it.startTime && time < it.endTime };
        val pass = currentPass ?: satellitePasses.toMutableList().filter { it.startTime > time }.minByOrNull { it.startTime };
        var waiting = true
        if (pass != null) {
            if (!pass.noCountdown) {
                if (date.time < pass.startTime) {
                    countdown = TrackingRepository.countdown(pass.startTime - date.time);
                } else {
                    if (date.time < pass.endTime) {
                        countdown = TrackingRepository.countdown(pass.endTime - date.time);
                        waiting = false
                    }
                }
            }
        }
        val shownPass = pass ?: defaultPass;
        // 57.29577951308232 is degrees per radian.
        val latitudeDeg = (position.latitude * 57.29577951308232);
        val longitudeDeg = (position.longitude * 57.29577951308232);
        val groundPoint = TrackingRepository.toGeoPosition(position);
        // Falls back to "-- --" when no locator is returned.
        val locationText = UiHelpers.toMaidenhead(groundPoint.latitude, groundPoint.longitude) ?: "-- --"
        // The speed field is the circular orbital speed sqrt(GM / r) in km/s. GM is Earth's
        // standard gravitational parameter, and r is the altitude in km scaled to meters plus
        // 6,370,000 m. At 400 km this gives about 7.67 km/s.
        val details = SatelliteDetails(satellite.tle.catnum, satellite.tle.name, countdown, waiting, latitudeDeg, longitudeDeg, position.range, position.altitude, (Math.sqrt(3.986004418E14 / ((position.altitude * 1000.0) + 6370000.0)) / 1000.0), locationText, groundPoint, TrackingRepository.periodOf(satellite), (position.phase * 57.29577951308232), position.isAboveHorizon);
        val skyPosition = SolarPosition.sky(observerLocation, date.time);
        val skyAngles = SolarPosition.subSolar(date.time);
        var value: Any?
        do {
            value = uiStateFlow.value
        } while (!uiStateFlow.compareAndSet(value, (value as TrackerState).copy(details = details, pass = shownPass, position = position, positions = hashMap, sunAzimuth = skyPosition.azimuth, sunElevation = skyPosition.elevation, subSolarLatitude = skyAngles.declination, subSolarLongitude = if (skyAngles.hourAngle <= 180.0) -skyAngles.hourAngle else 360.0 - skyAngles.hourAngle)))
    }

    companion object {
        /**
         * Persists the choice in the repository, cancels the old loop and starts a new
         * SelectionAction with the 1000 ms interval.
         */
        fun selectSatellite(viewModel: SatelliteTrackerViewModel, satellite: Satellite) {
            val interval = viewModel.updateIntervalMs;
            viewModel.selectedSatellite = satellite;
            viewModel.repository.selectedId.value = satellite.tle.catnum
            viewModel.selectionJob?.cancel()
            viewModel.selectionJob = viewModel.viewModelScope.launch(block = SelectionAction(viewModel, satellite, interval))
        }
    }
}
