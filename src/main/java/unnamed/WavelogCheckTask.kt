package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException

/**
 * Checks the Wavelog settings: the server at the address answers for the API key with its station
 * profiles, and one of them has the callsign and grid of the settings.
 */
class WavelogCheckTask(
    private val url: String,
    private val key: String,
    private val call: String,
    private val grid: String,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = station(url, key, call, grid)

    companion object {
        /** WavelogSuccess with the matching station profile, or WavelogFailure with the reason. */
        fun station(url: String, key: String, call: String, grid: String): Any {
            val base = LogHelpers.normalizeUrl(url)
            if (base.isEmpty() || key.isBlank()) return WavelogFailure("Wavelog address and API key are not set")
            val (code, text) = LogHelpers.sendHttpRequest("$base/index.php/api/station_info/${key.trim()}", "GET", "", null)
            if (code !in 200..299) {
                val reason = if (code == -1) text else ServerResponseParser.extractMessage(text).ifBlank { "HTTP $code" }
                return WavelogFailure(reason)
            }
            val stations = try {
                JSONArray(text)
            } catch (e: JSONException) {
                return WavelogFailure("unexpected answer: " + text.take(200))
            }
            for (i in 0 until stations.length()) {
                val station = stations.getJSONObject(i)
                if (station.optString("station_callsign").equals(call.trim(), ignoreCase = true) &&
                    station.optString("station_gridsquare").startsWith(grid.trim(), ignoreCase = true)
                ) {
                    val id = station.optString("station_id")
                    return WavelogSuccess("station " + station.optString("station_profile_name") + " (" + id + ")", id)
                }
            }
            return WavelogFailure("no station profile for ${call.trim()} in ${grid.trim()}")
        }
    }
}
