/*
 * Turns a JSON array of transmitter objects, read in full from a stream, into SatnogsTransmitter
 * values, one per element and in array order. parse builds the list through transmitter, and any
 * JSONException gives null rather than a partial list. Such an exception comes from text that is
 * not an array, from an element that is not an object, or from a missing uuid.
 */
package unnamed

import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Reads a SatNOGS transmitters JSON array; a body that is not one (an HTML page, say) gives null. */
class SatnogsParser(val dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    fun parse(input: InputStream): List<SatnogsTransmitter>? = try {
        val array = JSONArray(input.bufferedReader().use { it.readText() })
        List(array.length()) { transmitter(array.getJSONObject(it)) }
    } catch (e: JSONException) {
        null
    }

    private fun transmitter(json: JSONObject) = SatnogsTransmitter(
        uuid = json.getString("uuid"),
        satelliteId = json.optNumber("norad_cat_id")?.toInt(),
        description = json.optString("description"),
        alive = json.optBoolean("alive", true),
        downlinkLow = json.optNumber("downlink_low")?.toLong(),
        downlinkHigh = json.optNumber("downlink_high")?.toLong(),
        uplinkLow = json.optNumber("uplink_low")?.toLong(),
        uplinkHigh = json.optNumber("uplink_high")?.toLong(),
        mode = if (json.isNull("mode")) null else json.optString("mode"),
        invert = json.optBoolean("invert", false),
    )

    /**
     * Gives null for an absent key, for JSON null, and for a value that is not a number, such as
     * the string "145800000".
     */
    private fun JSONObject.optNumber(key: String): Number? = if (isNull(key)) null else opt(key) as? Number
}
