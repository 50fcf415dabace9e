package unnamed

import com.github.amsacode.predict4java.TLE
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Satellite data: downloads from the sources, parses it and keeps it in the store. */
class SatelliteRepository(
    val settings: SatelliteSettings,
    val store: SatelliteStore,
    val satnogsParser: SatnogsParser = SatnogsParser(),
) : DataRepository {
    /** Where the data update runs. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun downloadTle(url: String): Pair<String, InputStream?> = download(url)

    suspend fun downloadSatnogs(url: String): Pair<String, InputStream?> = download(url)

    /** The body of a successful GET, or a null stream when the source can't be had. */
    private suspend fun download(url: String): Pair<String, InputStream?> = withContext(Dispatchers.IO) {
        val body = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.use { it.readBytes() } else null
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            null
        }
        url to body?.let { ByteArrayInputStream(it) }
    }

    /** Three-line element sets; a set that predict4java refuses is left out. */
    fun parseTles(url: String, stream: InputStream): List<TleRecord> {
        val lines = stream.bufferedReader().use { it.readLines() }.filter { it.isNotBlank() }
        return lines.chunked(3).filter { it.size == 3 }.mapNotNull { (name, line1, line2) ->
            try {
                TleRecord(name.trim(), line1.trim(), line2.trim(), TLE(arrayOf(name, line1, line2)).catnum)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    fun saveLastSync(time: Long) = settings.saveLastSync(time)

    companion object {
        private const val TIMEOUT_MS = 15_000

        /** Unpacks a .gz or .zip source by its address; anything else is read as it is. */
        fun openStream(url: String, stream: InputStream): InputStream {
            val path = url.substringBefore('?').lowercase()
            return when {
                path.endsWith(".gz") -> GZIPInputStream(stream)
                path.endsWith(".zip") -> ZipInputStream(stream).also { it.nextEntry }
                else -> stream
            }
        }
    }
}
