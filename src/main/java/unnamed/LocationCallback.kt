package unnamed

import android.location.Location
import android.os.Handler
import androidx.core.util.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The answer to a current-location request: drops the pending timeout, saves a fix as the station
 * position and resumes true; no fix resumes false.
 */
class LocationCallback(
    private val handler: Handler,
    private val store: SettingsStore,
    private val cont: CancellableContinuation<Boolean>,
) : Consumer<Location?> {
    override fun accept(value: Location?) {
        handler.removeCallbacksAndMessages(null)
        if (value != null) {
            store.savePosition(value.latitude, value.longitude)
        }
        if (cont.isActive) {
            cont.resume(value != null)
        }
    }
}

/** After the 15 seconds that a location request may take: cancels it and resumes false. */
class LocationTimeout(
    private val signal: android.os.CancellationSignal,
    private val cont: CancellableContinuation<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        signal.cancel()
        if (cont.isActive) {
            cont.resume(false)
        }
    }
}

/** When the waiting coroutine is cancelled: drops the location request and its timeout. */
class LocationCleanup(
    private val signal: android.os.CancellationSignal,
    private val handler: Handler,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        signal.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
