package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Uploads the log to the Wavelog server of the settings: the entries as ADIF records, to the station
 * profile that the settings' callsign and grid name.
 */
class WavelogUploader(private val store: ServiceStore, private val settings: SettingsStore) {
    /**
     * Without force, entries that were uploaded before make it wait for the user (UploadPending);
     * with force, every entry goes. UploadDone carries the server's answer.
     */
    suspend fun upload(force: Boolean): Any = withContext(Dispatchers.IO) {
        synchronized(store) {
            val entries = store.entries()
            val sentBefore = entries.count { it.uploaded }
            if (!force && sentBefore > 0) {
                return@withContext UploadPending(entries.size - sentBefore, sentBefore)
            }
            val chosen = if (force) entries else entries.filter { !it.uploaded }
            if (chosen.isEmpty()) {
                return@withContext UploadDone(UploadFailure("the log is empty"))
            }
            val other = settings.otherSettings.value
            val station = WavelogCheckTask.station(other.wavelogUrl, other.wavelogKey, other.wavelogCall, other.wavelogGrid)
            if (station is WavelogFailure) {
                return@withContext UploadDone(UploadFailure(station.error))
            }
            val body = JSONObject()
                .put("key", other.wavelogKey.trim())
                .put("station_profile_id", (station as WavelogSuccess).stationId)
                .put("type", "adif")
                .put("string", chosen.joinToString("") { adif(it) })
            val (code, text) = LogHelpers.sendHttpRequest(LogHelpers.normalizeUrl(other.wavelogUrl) + "/index.php/api/qso", "POST", "", body.toString())
            val outcome = ServerResponseParser.parseResponse(code, text)
            if (outcome is UploadSuccess || outcome is UploadDuplicate) {
                store.save(entries.map { if (it in chosen) it.copy(uploaded = true) else it })
            }
            UploadDone(outcome)
        }
    }

    companion object {
        /** One entry as an ADIF record. */
        @JvmStatic
        fun adif(entry: ServiceEntry): String {
            val date = SimpleDateFormat("yyyyMMdd HHmmss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(entry.time)).split(' ')
            val fields = mutableListOf(
                "call" to entry.call, "qso_date" to date[0], "time_on" to date[1],
                "band" to LogHelpers.bandForFrequency(entry.frequency), "mode" to entry.mode,
                "freq" to String.format(Locale.ROOT, "%.6f", entry.frequency / 1e6),
                "rst_sent" to entry.rstSent, "rst_rcvd" to entry.rstRcvd, "gridsquare" to entry.grid,
            )
            if (entry.satellite.isNotEmpty()) {
                fields += listOf("prop_mode" to "SAT", "sat_name" to entry.satellite, "sat_mode" to if (entry.uplink > 0) LogHelpers.versionRangeLabel(entry.uplink, entry.frequency) else "")
            }
            return fields.filter { it.second.isNotEmpty() }.joinToString("") { LogHelpers.wrapWithLength(it.first, it.second) } + "<eor>"
        }
    }
}
