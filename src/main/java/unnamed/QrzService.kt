package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/**
 * QRZ look-ups: the page of a callsign, fetched with the user's QRZ session cookie, and the grid
 * locator on it. A page without a sign-out link means the cookie no longer signs in.
 */
class QrzService(private val baseUrl: String) {
    private val source = QrzGridSource(
        OkHttpClient.Builder().connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS).readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS).build()
    )

    /** OK, NO_GRID, SIGNED_OUT or UNREACHABLE for this callsign and cookie. */
    fun check(callsign: String, cookie: String): Int = runBlocking { classify(fetch(callsign, cookie), cookie) }

    /** The grid of a callsign for a log entry (FlowValue), or why there is none. */
    suspend fun lookup(callsign: String, cookie: String): FlowResult = try {
        val page = fetch(callsign, cookie)
        when (classify(page, cookie)) {
            OK -> FlowValue(gridOf(page!!)!!)
            UNREACHABLE -> FlowError("QRZ cannot be reached")
            else -> FlowRejected
        }
    } catch (e: CancellationException) {
        FlowCancelled
    }

    private fun classify(page: String?, cookie: String): Int = when {
        page == null -> if (cookie.isBlank()) SIGNED_OUT else UNREACHABLE
        !page.contains("logout", ignoreCase = true) -> SIGNED_OUT
        gridOf(page) == null -> NO_GRID
        else -> OK
    }

    /** The callsign's page through QrzGridSource; null when there is no cookie or no answer. */
    private suspend fun fetch(callsign: String, cookie: String): String? =
        source.fetchWithRetries(baseUrl + callsign.trim().uppercase(), cookie)

    companion object {
        const val OK = 0
        const val NO_GRID = 1
        const val SIGNED_OUT = 2
        const val UNREACHABLE = 3
        const val URL = "qrzUrl"
        const val DEFAULT_URL = "https://www.qrz.com/db/"
        private const val TIMEOUT_MS = 15_000L
        private val GRID = Regex("Grid Square\\W+(?:<[^>]*>\\W*)*([A-Ra-r]{2}[0-9]{2}(?:[A-Xa-x]{2})?)")

        /** The grid locator that a callsign's page gives, or null. */
        fun gridOf(page: String): String? = GRID.find(page)?.groupValues?.get(1)
    }
}
