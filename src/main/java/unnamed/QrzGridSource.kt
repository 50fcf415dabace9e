package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * QRZ pages fetched with the user's session cookie (first holds the OkHttp client): a browser's
 * JSON cookie list is turned into name=value pairs, and a page is tried three times.
 */
class QrzGridSource(@JvmField val first: Any?) {
    suspend fun fetchWithRetries(url: String, cookies: String): String? {
        var cookie = cookies.trim()
        if (cookie.length == 0) {
            cookie = ""
        } else if (cookie.startsWith("[")) {
            // A JSON-style cookie list is turned into "name=value; ..." pairs.
            val matches = CookiePatterns.ENTRY.findAll(cookie)
            val mapped = MappedSequence(matches, CookieTransform(5), 2)
            val entries = FilteredSequence(mapped, true, CookieTransform(6)).toList()
            if (!entries.isEmpty()) {
                cookie = ListOps.joinToString(entries, "; ", null, null, CookieTransform(7), 30)
            }
        }
        // An empty or blank cookie means no request is made at all.
        if (cookie.isBlank()) return null

        // There are three attempts, waiting RETRY_DELAYS_MS[attempt] between them. RETRY_DELAYS_MS
        // needs one entry fewer than the attempt count.
        for (attempt in 0 until 3) {
            try {
                val builder = Request.Builder()
                builder.url(url)
                builder.header("User-Agent", "Mozilla/5.0 (Linux; Android 13) Look4Sat")
                builder.header("Cookie", cookie)
                val request = builder.build()
                val client = first as OkHttpClient
                val response = client.newCall(request).execute()
                // Client errors end the retries; server errors are retried.
                val done = response.use {
                    if (it.isSuccessful) return it.body.string()
                    it.code < 500
                }
                if (done) break
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                println("QrzGridSource attempt ${attempt + 1} failed: $e")
            }
            if (attempt < 2) {
                delay(RETRY_DELAYS_MS[attempt])
            }
        }
        return null
    }

    companion object {
        @JvmField
        val RETRY_DELAYS_MS = longArrayOf(700L, 2000L)
    }
}
