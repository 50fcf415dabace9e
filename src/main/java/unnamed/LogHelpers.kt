/*
 * Provides stateless helpers for a log upload: an HTTP call that returns the status code and body
 * text, cleanup of a server's base address, ADIF fields with a length prefix, and band names for
 * frequencies in Hz. Every function sits on the companion and keeps no shared state, so they may
 * be called in any order.
 */
package unnamed

import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

/** The log's HTTP and ADIF helpers: requests to the log server, its address, ADIF fields and bands. */
class LogHelpers private constructor() {
    companion object {
        /** The ADIF SAT_MODE of a satellite's uplink and downlink, such as "V/U". */
        @JvmStatic
        fun versionRangeLabel(
            minFreq: Long,
            maxFreq: Long
        ): String {
            // A top frequency of zero or less gives no mode. Two ends in one band also give none,
            // so 145.8 MHz and 146 MHz give "", while 145_900_000 and 435_800_000 give "V/U".
            if (maxFreq <= 0) return ""
            val minBand = if (minFreq >= 1_240_000_000) "S" else if (minFreq >= 420_000_000) "U" else "V"
            val maxBand = if (maxFreq >= 1_240_000_000) "S" else if (maxFreq >= 420_000_000) "U" else "V"
            return if (minBand != maxBand) "$minBand/$maxBand" else ""
        }

        @JvmStatic
        fun sendHttpRequest(
            url: String,
            method: String,
            token: String,
            body: String?
        ): Pair<Int, String> {
            return try {
                val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                    requestMethod = method
                    connectTimeout = 15000
                    readTimeout = 15000

                    // The Authorization header is sent only when the token is not blank.
                    if (token.isNotBlank())
                        setRequestProperty("Authorization", "Bearer $token")

                    if (body != null) {
                        doOutput = true
                        setRequestProperty("Content-Type", "application/json")
                        setRequestProperty("Accept", "application/json")

                        OutputStreamWriter(outputStream, Charsets.UTF_8).use { it.write(body) }
                    }
                }

                val code = conn.responseCode
                // Codes outside 200..299 read the error stream instead, which may be null, and
                // then the text is "".
                val stream = if (code in 200..299) conn.inputStream else conn.errorStream

                val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
                Pair(code, text)
            } catch (e: Exception) {
                // Any failure, such as a bad address, a timeout or a refused connection, becomes
                // code -1 with the message (or the class name) as the text.
                Pair(-1, e.message ?: e.javaClass.simpleName)
            }
        }

        @JvmStatic
        fun normalizeUrl(baseUrl: String): String {
            var url = baseUrl.trim().trimEnd('/')
            if (url.isBlank()) return ""
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://$url"
            }
            if (url.endsWith("/index.php")) url = url.removeSuffix("/index.php")
            return url
        }

        @JvmStatic
        fun wrapWithLength(
            tag: String,
            content: String
        ): String {
            // The length counts UTF-8 bytes, not characters: "Zoë" gives "<NAME:4>Zoë".
            val len = content.toByteArray(Charsets.UTF_8).size
            return "<$tag:$len>$content"
        }

        @JvmStatic
        fun bandForFrequency(freq: Long): String {
            // Bands are checked from the highest down and the first match wins, so 145_000_000
            // gives "2M". Anything under 3.5 MHz, including zero or a negative value, gives
            // "160M".
            return when {
                freq >= 1_240_000_000L -> "23CM"
                freq >= 902_000_000L -> "33CM"
                freq >= 420_000_000L -> "70CM"
                freq >= 222_000_000L -> "1.25M"
                freq >= 144_000_000L -> "2M"
                freq >= 50_000_000L -> "6M"
                freq >= 28_000_000L -> "10M"
                freq >= 24_890_000L -> "12M"
                freq >= 21_000_000L -> "15M"
                freq >= 18_068_000L -> "17M"
                freq >= 14_000_000L -> "20M"
                freq >= 10_000_000L -> "30M"
                freq >= 7_000_000L -> "40M"
                freq >= 5_102_000L -> "60M"
                freq >= 3_500_000L -> "80M"
                else -> "160M"
            }
        }
    }
}
