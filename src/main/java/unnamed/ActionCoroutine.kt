/*
 * Runs one of several settings-screen jobs, chosen by caseIndex. Cases 0 to 5 collect a settings
 * flow into a SettingsCollector tagged with the same index, and case 6 syncs satellite sources on
 * the repository's dispatcher. The later cases upload to WaveLog, fetch the device location, check
 * WaveLog details or refresh the LoTW list. invoke runs invokeSuspend on a fresh copy made by
 * create, and the receiver scope is not used. Results reach the user only through tracker.uiState,
 * tracker.uploadPrompt or tracker.messages, and the return value is Unit.
 */
package unnamed

import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.ExecutorCompat
import com.rtbishop.look4sat.bg7nta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

class ActionCoroutine(
    private val tracker: SettingsViewModel,
    private val caseIndex: Int
) {
    suspend operator fun invoke(receiver: CoroutineScope): Any? =
        create(receiver).invokeSuspend(Unit)

    /**
     * Ignores input and returns a new instance with the same tracker and index, so each run starts
     * from identical state.
     */
    fun create(input: Any?): ActionCoroutine =
        ActionCoroutine(tracker, caseIndex)

    /**
     * The argument is unused. In cases 0 to 5 this suspends for as long as the flow keeps
     * emitting.
     */
    suspend fun invokeSuspend(ignored: Any?): Any? {
        when (caseIndex) {
            0 -> {
                tracker.settings.stationPosition.collect(SettingsCollector(tracker, 0))
            }

            1 -> {
                tracker.settings.databaseState.collect(SettingsCollector(tracker, 1))
            }

            2 -> {
                tracker.settings.passesSettings.collect(SettingsCollector(tracker, 2))
            }

            3 -> {
                tracker.settings.otherSettings.collect(SettingsCollector(tracker, 3))
            }

            4 -> {
                tracker.settings.filterSettings.collect(SettingsCollector(tracker, 4))
            }

            5 -> {
                tracker.settings.lotwSettings.collect(SettingsCollector(tracker, 5))
            }

            6 -> {
                val repository = tracker.repository
                withContext(repository.dispatcher) { SatelliteSourceSync(repository)(this) }
            }

            7 -> {
                // A null uploader makes let return null, so a missing uploader and any result
                // other than UploadDone both show the failure message.
                when (val res = tracker.uploader?.let { api -> api.upload(true) }) {
                    is UploadDone -> tracker.onUploadDone(res)
                    else -> tracker.messages.show(R.string.wavelog_upload_failed)
                }
            }

            8 -> {
                // isUpdating is set before any checks and cleared at the end of every branch that
                // returns normally, so the UI stops showing progress on the denied and disabled
                // paths too.
                tracker.uiState.update { current ->
                    current.copy(locationState = current.locationState.copy(isUpdating = true))
                }
                val store = tracker.settings
                val provider = store.primaryProvider
                val locationManager: LocationManager = store.locationManager
                val gpsSuccess: Boolean =
                    if (ContextCompat.checkSelfPermission(store.context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        println("GPS: no fine location permission")
                        false
                    } else {
                        val sdk = Build.VERSION.SDK_INT
                        // From API 28 there is a single location switch. Below that, location
                        // counts as disabled only when both the network and gps providers are off.
                        val locationDisabled = if (sdk >= 28) {
                            !LocationManagerCompat.isLocationEnabled(locationManager)
                        } else {
                            !locationManager.isProviderEnabled("network") && !locationManager.isProviderEnabled("gps")
                        }
                        if (locationDisabled) {
                            false
                        } else {
                            // Suspends until the location callback, the timeout or the
                            // SecurityException path below resumes the continuation with a
                            // Boolean.
                            suspendCancellableCoroutine { cont ->
                                val signal = CancellationSignal()
                                val handler = Handler(Looper.getMainLooper())
                                val executor = ExecutorCompat.create(handler)
                                // Gives up on the location request after 15 seconds
                                handler.postDelayed(LocationTimeout(signal, cont, 3), 15000L)
                                val callback = LocationCallback(handler, store, cont)
                                // Below API 31, a provider named in allProviders counts as
                                // present. Otherwise getProvider is tried, and a SecurityException
                                // counts as absent.
                                val hasProvider = if (sdk >= 31) {
                                    LocationManagerCompat.hasProvider(locationManager, provider)
                                } else if (!locationManager.allProviders.contains(provider)) {
                                    try {
                                        locationManager.getProvider(provider) != null
                                    } catch (e: SecurityException) {
                                        false
                                    }
                                } else {
                                    true
                                }
                                val requestProvider = if (!hasProvider) store.fallbackProvider else provider
                                try {
                                    LocationManagerCompat.getCurrentLocation(locationManager, requestProvider, signal, executor, callback)
                                } catch (e: SecurityException) {
                                    // Removes the pending timeout so it cannot fire later. The
                                    // isActive check avoids resuming a continuation that is
                                    // already finished.
                                    handler.removeCallbacksAndMessages(null)
                                    if (cont.isActive) {
                                        cont.resume(false) { }
                                    }
                                }
                                // If the coroutine is cancelled, LocationCleanup receives the
                                // signal and handler so the request and the timeout can be torn
                                // down.
                                cont.invokeOnCancellation(LocationCleanup(signal, handler, 10))
                            }
                        }
                    }
                // A missing permission, disabled location and a failed fix all end with the same
                // gps error message.
                tracker.uiState.update { current ->
                    val resId =
                        if (gpsSuccess) R.string.prefs_loc_success else R.string.prefs_loc_gps_error
                    current.copy(locationState = current.locationState.copy(isUpdating = false, msgId = resId))
                }
            }

            9 -> {
                val details = tracker.settings.otherSettings.value
                val key = details.wavelogKey
                val call = details.wavelogCall
                val grid = details.wavelogGrid
                // Reads a snapshot of otherSettings once, so edits made while the check runs on IO
                // are not seen.
                val res = withContext(Dispatchers.IO, WavelogCheckTask(details.wavelogUrl, key, call, grid))
                when (res) {
                    is WavelogSuccess -> tracker.messages.showText("WaveLog: ${res.message}")
                    is WavelogFailure -> tracker.showError(res.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            10 -> {
                // Runs the refresh on IO. The count from LotwUpdated fills the formatted message.
                val res = withContext(Dispatchers.IO, LotwUpdateTask(tracker.lotwRepository))
                when (res) {
                    is LotwUpdated -> tracker.messages.showFormatted(R.string.lotw_list_updated, res.count)
                    is LotwFailed -> tracker.showError(res.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Unlike case 7, upload(false) can return UploadPending. Its pair is then
                // published as an UploadPrompt instead of being uploaded, and a null uploader
                // shows the failure message.
                when (val feedback = tracker.uploader?.let { api -> api.upload(false) }) {
                    is UploadDone -> tracker.onUploadDone(feedback)
                    is UploadPending -> {
                        tracker.uploadPrompt.value = UploadPrompt(feedback.first, feedback.second)
                    }
                    null -> tracker.messages.show(R.string.wavelog_upload_failed)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }
}
