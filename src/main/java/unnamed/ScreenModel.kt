package unnamed

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The log screen's state: the log's entries (kept in ServiceStore), the last message, and what the
 * screen does with them (add and delete contacts, upload, look grids up on QRZ).
 */
class ScreenModel(@JvmField val store: ServiceStore, @JvmField val uploader: WavelogUploader, @JvmField val qrz: QrzService) {
    @JvmField
    val entries = MutableValue(store.entries())

    @JvmField
    val message = MutableValue(null)

    fun refresh() {
        entries.value = store.entries()
    }

    /** Logs a contact with this callsign now; its id. */
    fun add(call: String, satellite: String, frequency: Long): String {
        val id = UUID.randomUUID().toString()
        synchronized(store) {
            store.save(store.entries() + ServiceEntry(id, call.trim().uppercase(), System.currentTimeMillis(), frequency, 0L, "FM", "59", "59", satellite.trim(), "", false))
        }
        refresh()
        return id
    }

    /** Looks the grid of a new entry up on QRZ in scope; onResult gets the FlowResult on the main thread. */
    fun lookUpGrid(scope: CoroutineScope, call: String, cookie: String, onResult: SuspendPredicate) {
        scope.launch { onResult.invoke(withContext(Dispatchers.IO) { qrz.lookup(call, cookie) }) }
    }

    /** Uploads the entries that Wavelog does not have yet; what the upload gave. */
    fun upload(scope: CoroutineScope, onResult: SuspendPredicate) {
        scope.launch { onResult.invoke(uploader.upload(false)) }
    }

    fun delete(id: String) {
        synchronized(store) {
            store.save(store.entries().filter { it.id != id })
        }
        refresh()
    }
}

/** The log screen's settings: the QRZ session cookie that grid look-ups use. */
class ScreenPrefs(private val context: android.content.Context) {
    fun cookie(): String = context.getSharedPreferences("qrz_cookie", 0).getString("cookie", "")!!
}

/** Opens another screen of the shell by its route. */
class NavigatorRef(private val navigate: (String) -> Unit) {
    fun open(route: String) = navigate(route)
}

/** Starts another app's activity, such as the chooser that shares the log. */
class LauncherRef(private val context: android.content.Context) {
    fun launch(intent: android.content.Intent) = context.startActivity(intent)
}
