/*
 * Runs a full satellite data sync against a local HTTP server, which serves files from the test
 * resources under /sources by request path, then inspects the SQLite tables and the preferences.
 * DefaultSources is global, so each test swaps in its own source maps. After each test the
 * originals are restored and the server and database are closed.
 */
package unnamed

import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SatelliteSourceSyncTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val file = SatelliteSourceSyncTest::class.java.getResource("/sources" + exchange.requestURI.path)
            val body = file?.readBytes()
            // A missing file is answered with 404 and length -1, which sends no body.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences(SatelliteSettings.PREFERENCES, Context.MODE_PRIVATE)
    private val store = SatelliteStore(context)
    private val defaults = DefaultSources.tle to DefaultSources.satnogs

    @After
    fun stop() {
        server.stop(0)
        store.close()
        DefaultSources.tle = defaults.first
        DefaultSources.satnogs = defaults.second
    }

    /**
     * Replaces the default TLE and SatNOGS maps and writes extra preferences, storing Booleans as
     * booleans and everything else as strings.
     */
    private fun sources(tle: Map<String, String>, satnogs: Map<String, String>, custom: Map<String, Any> = emptyMap()) {
        DefaultSources.tle = tle
        DefaultSources.satnogs = satnogs
        val edit = preferences.edit()
        custom.forEach { (key, value) -> if (value is Boolean) edit.putBoolean(key, value) else edit.putString(key, value as String) }
        edit.commit()
    }

    private fun sync() = runBlocking {
        SatelliteSourceSync(SatelliteRepository(SatelliteSettings(preferences), store)).invoke(this)
    }

    /**
     * Returns the first column of every row as strings.
     */
    private fun column(sql: String): List<String> = store.readableDatabase.rawQuery(sql, null).use { cursor ->
        List(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) }
    }

    @Test
    fun syncStoresEverySatelliteUnderItsSource() {
        // A source whose URL is blank is skipped without failing the sync.
        sources(mapOf("Amateur" to "$base/amateur.txt", "Weather" to "$base/weather.txt", "Blank" to " "),
            mapOf("SatNOGS" to "$base/transmitters.json"))
        sync()
        // Rows come out in numeric catalogue order, with 7530 before 25544.
        assertEquals(listOf("7530 AO-7", "25544 ISS (ZARYA)", "33591 NOAA 19"),
            column("SELECT satellite_id || ' ' || name FROM tles ORDER BY satellite_id"))
        // Each named source records the catalogue numbers it supplied, comma-joined, under source_
        // plus its name.
        assertEquals("25544,7530", preferences.getString("source_Amateur", null))
        assertEquals("33591", preferences.getString("source_Weather", null))
        assertEquals(listOf("a1 25544 437800000 FM", "b2 7530 145977500 "),
            column("SELECT uuid || ' ' || satellite_id || ' ' || downlink_low || ' ' || ifnull(mode, '') FROM transmitters ORDER BY uuid"))
        assertTrue(System.currentTimeMillis() - preferences.getLong("lastSync", 0) < 60_000)
    }

    @Test
    fun nothingIsReplacedWhenEveryTleSourceFails() {
        sources(mapOf("Amateur" to "$base/amateur.txt"), mapOf("SatNOGS" to "$base/transmitters.json"))
        sync()
        val lastSync = preferences.getLong("lastSync", 0)
        // Neither the default URL on port 1 nor the missing custom file supplies data.
        sources(mapOf("Amateur" to "http://127.0.0.1:1/none.txt"), mapOf("SatNOGS" to "$base/transmitters.json"),
            mapOf("customTleEnabled" to true, "customTleUrl" to "$base/missing.txt"))
        try {
            sync()
            fail("a sync without orbital data must fail")
        } catch (e: IllegalStateException) {
            assertEquals("No orbital data source could be downloaded", e.message)
        }
        // The earlier tables and lastSync survive the failure untouched.
        assertEquals(listOf("7530", "25544"), column("SELECT satellite_id FROM tles ORDER BY satellite_id"))
        assertEquals(2, column("SELECT uuid FROM transmitters").size)
        assertEquals(lastSync, preferences.getLong("lastSync", 0))
    }

    @Test
    fun aFailedSatnogsSourceDoesNotStopTheSync() {
        // With the default TLE source unreachable, the enabled custom TLE URL alone supplies data,
        // and it is recorded under source_Custom.
        sources(mapOf("Amateur" to "http://127.0.0.1:1/none.txt"), mapOf("SatNOGS" to "$base/transmitters.json"),
            mapOf("customTleEnabled" to true, "customTleUrl" to "$base/weather.txt",
                "customSatnogsEnabled" to true, "customSatnogsUrl" to "$base/missing.json"))
        sync()
        assertEquals(listOf("33591"), column("SELECT satellite_id FROM tles"))
        assertEquals("33591", preferences.getString("source_Custom", null))
        // The transmitter table ends empty even though the default SatNOGS file is served, yet the
        // sync completes and stamps lastSync.
        assertEquals(emptyList<String>(), column("SELECT uuid FROM transmitters"))
        assertTrue(preferences.getLong("lastSync", 0) > 0)
    }

    @Test
    fun aSatnogsSourceAnsweringWithAPageDoesNotStopTheSync() {
        // An HTML page in place of transmitter JSON leaves no transmitters, but the sync still
        // completes.
        sources(mapOf("Weather" to "$base/weather.txt"), mapOf("SatNOGS" to "$base/page.html"))
        sync()
        assertEquals(listOf("33591"), column("SELECT satellite_id FROM tles"))
        assertEquals(emptyList<String>(), column("SELECT uuid FROM transmitters"))
        assertTrue(preferences.getLong("lastSync", 0) > 0)
    }
}
