package unnamed

import com.github.amsacode.predict4java.SatPos
import com.github.amsacode.predict4java.Satellite
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/** The tracker's start: the other settings' sweep and UTC switches follow into its state. */
class TrackerStart(private val viewModel: SatelliteTrackerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateHolder.otherSettings.collect { other ->
            viewModel.uiStateFlow.update { it.copy(sweep = other.showSweep, utc = other.utcTime) }
        }
    }
}

/** The selected satellite's loop: its details every interval, its ground track every minute. */
class SelectionAction(
    private val viewModel: SatelliteTrackerViewModel,
    private val satellite: Satellite,
    private val interval: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var trackTime = 0L
        while (scope.isActive) {
            val date = Date()
            viewModel.updateSatelliteDetails(satellite, viewModel.satellites, viewModel.observerLocation, date)
            if (date.time - trackTime >= 60_000L) {
                viewModel.updateGroundTrack(satellite, viewModel.observerLocation, date)
                trackTime = date.time
            }
            delay(interval)
        }
    }
}

/** The ground track of a satellite from startTime to endTime (note the order: end first). */
class GroundTrack(
    private val endTime: Long,
    private val startTime: Long,
    private val satellite: Satellite,
    private val location: GeoPosition,
    private val repository: TrackingRepository,
) : suspend (CoroutineScope) -> List<SatPos> {
    override suspend fun invoke(scope: CoroutineScope): List<SatPos> = repository.groundTrack(satellite, location, startTime, endTime)
}

/**
 * Every satellite's ground point at the date, by catalogue number, into positions; the selected
 * satellite's position into selectedRef.
 */
class AllPositions(
    private val list: List<Satellite>,
    private val positions: HashMap<Any?, Any?>,
    private val selectedRef: Ref.ObjectRef<SatPos?>,
    private val viewModel: SatelliteTrackerViewModel,
    private val location: GeoPosition,
    private val date: Date,
    private val selected: Satellite,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (satellite in list) {
            val position = viewModel.repository.position(satellite, location, date.time)
            positions[satellite.tle.catnum] = TrackingRepository.toGeoPosition(position)
            if (satellite === selected) {
                selectedRef.element = position
            }
        }
    }
}
