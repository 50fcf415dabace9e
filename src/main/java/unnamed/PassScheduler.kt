package unnamed

import android.bluetooth.BluetoothManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The passes to follow (the tracking repository's) and the selected satellite and time. */
class PassState(val passes: StateFlow<List<OrbitalPass>>, val selection: StateFlow<Pair<Int, Long>>)

/** The followed pass, where its satellite is now, and the transmitter that the rig is tuned to. */
class FollowedPass(val pass: OrbitalPass, val position: SatellitePosition, val transmitter: SatnogsTransmitter?)

/**
 * What RadioCoroutine kind 5 drives while it follows a pass: at a pass's start, its satellite's first
 * live transmitter, to which the IC-705 at the saved address is connected and tuned (mode and
 * downlink) when rig control is on; every tick, the satellite's position now.
 */
class PassScheduler(
    val state: PassState,
    private val tracking: TrackingRepository,
    private val settings: SettingsStore,
    private val bluetooth: BluetoothManager?,
) {
    private val followedPass = MutableStateFlow<FollowedPass?>(null)
    val followed: StateFlow<FollowedPass?> = followedPass
    private var rig: Ic705Link? = null

    suspend fun loadPasses(pass: OrbitalPass): SatnogsTransmitter? = withContext(Dispatchers.IO) {
        val transmitter = tracking.transmitters(pass.catNum).firstOrNull { it.alive && it.downlinkLow != null }
        val other = settings.otherSettings.value
        if (other.rigEnabled && transmitter != null && bluetooth != null) {
            val link = rig?.takeIf { it.address == other.rigAddress } ?: Ic705Link(other.rigAddress, bluetooth).also { rig = it }
            if (RadioCoroutine(2, link).invoke(this) == true) {
                transmitter.mode?.let { RadioCoroutine(it, link, 3).invoke(this) }
                RadioFrequencySetter(transmitter.downlinkLow!!, link).invoke()
            }
        }
        transmitter
    }

    /** Closes the rig's link, as the Radar screen is left; the next visit connects again. */
    fun close() {
        rig?.socket?.close()
        rig = null
    }

    fun refreshPasses(pass: OrbitalPass, transmitter: SatnogsTransmitter?) {
        val satellite = pass.satellite ?: return
        val position = tracking.position(satellite, settings.stationPosition.value, System.currentTimeMillis())
        val ground = TrackingRepository.toGeoPosition(position)
        val values = SatellitePosition(
            Math.toDegrees(position.azimuth), Math.toDegrees(position.elevation), position.altitude, position.range, ground,
            UiHelpers.toMaidenhead(ground.latitude, ground.longitude) ?: "-- --", Math.toDegrees(position.phase),
        )
        followedPass.value = FollowedPass(pass, values, transmitter)
    }
}
