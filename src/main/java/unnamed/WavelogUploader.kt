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
     * Without force, the entries not uploaded yet go; when every entry went before, it waits for the
     * user (UploadPending). With force, every entry goes. UploadDone carries the server's answer.
     */
    suspend fun upload(force: Boolean): Any = withContext(Dispatchers.IO) {
        synchronized(store) {
            val entries = store.entries()
            val sentBefore = entries.count { it.uploaded }
            val notSent = entries.filter { !it.uploaded }
            if (!force && sentBefore > 0 && notSent.isEmpty()) {
                return@withContext UploadPending(notSent.size, sentBefore)
            }
            val chosen = if (force) entries else notSent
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
            // A contact logged without a frequency (0) has no band or freq field.
            val known = entry.frequency > 0
            val fields = mutableListOf(
                "call" to entry.call, "qso_date" to date[0], "time_on" to date[1],
                "band" to if (known) LogHelpers.bandForFrequency(entry.frequency) else "", "mode" to entry.mode,
                "freq" to if (known) String.format(Locale.ROOT, "%.6f", entry.frequency / 1e6) else "",
                "rst_sent" to entry.rstSent, "rst_rcvd" to entry.rstRcvd, "gridsquare" to entry.grid,
            )
            if (entry.satellite.isNotEmpty()) {
                fields += listOf("prop_mode" to "SAT", "sat_name" to entry.satellite, "sat_mode" to if (entry.uplink > 0) LogHelpers.versionRangeLabel(entry.uplink, entry.frequency) else "")
            }
            return fields.filter { it.second.isNotEmpty() }.joinToString("") { LogHelpers.wrapWithLength(it.first, it.second) } + "<eor>"
        }
    }
}
