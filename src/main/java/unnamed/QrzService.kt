package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * QRZ look-ups: the page of a callsign, fetched with the user's QRZ session cookie, and the grid
 * locator on it. A page without a sign-out link means the cookie no longer signs in.
 */
class QrzService(private val baseUrl: String) {
    /** OK, NO_GRID, SIGNED_OUT or UNREACHABLE for this callsign and cookie. */
    fun check(callsign: String, cookie: String): Int {
        val page = try {
            fetch(callsign, cookie)
        } catch (e: IOException) {
            return UNREACHABLE
        }
        return when {
            !page.contains("logout", ignoreCase = true) -> SIGNED_OUT
            gridOf(page) == null -> NO_GRID
            else -> OK
        }
    }

    private fun fetch(callsign: String, cookie: String): String {
        val connection = URL(baseUrl + callsign.trim().uppercase()).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        connection.setRequestProperty("Cookie", cookie.trim())
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${connection.responseCode}")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val OK = 0
        const val NO_GRID = 1
        const val SIGNED_OUT = 2
        const val UNREACHABLE = 3
        const val URL = "qrzUrl"
        const val DEFAULT_URL = "https://www.qrz.com/db/"
        private const val TIMEOUT_MS = 15_000
        private val GRID = Regex("Grid Square\\W+(?:<[^>]*>\\W*)*([A-Ra-r]{2}[0-9]{2}(?:[A-Xa-x]{2})?)")

        /** The grid locator that a callsign's page gives, or null. */
        fun gridOf(page: String): String? = GRID.find(page)?.groupValues?.get(1)
    }
}
