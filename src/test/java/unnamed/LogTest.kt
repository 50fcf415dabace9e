/*
 * Drives a logged contact's grid lookup end to end against a local HTTP server. Its /db/ path
 * records each request's Cookie header and answers with the status held in `status` and a page
 * carrying a grid square.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.rtbishop.look4sat.MainActivity
import com.rtbishop.look4sat.MainApplication
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Synchronized because the server thread adds to it while the test thread reads it.
     */
    private val cookies = Collections.synchronizedList(mutableListOf<String?>())
    private var status = 200
    /**
     * Port 0 lets the system pick a free port, which is read back for url.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/db/") { exchange ->
            cookies.add(exchange.requestHeaders.getFirst("Cookie"))
            val body = "<html><a href=\"/logout\">Sign out</a>Grid Square: <b>JN58td</b></html>".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/db/"

    @After
    fun stop() = server.stop(0)

    @Test
    fun aLoggedContactGetsItsGridFromQrz() {
        // Points the service at the local server and plants a saved session cookie before the
        // activity starts.
        app.getSharedPreferences(SettingsStore.PREFERENCES, Context.MODE_PRIVATE).edit().putString(QrzService.URL, url).commit()
        app.getSharedPreferences("qrz_cookie", 0).edit().putString("cookie", "xf_session=abc").commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        activity.show(Screen.of("WavelogLog"))
        idle()
        (find(activity.host) { it is EditText } as EditText).setText("dl1abc")
        idle()
        find(activity.host) { it is Button && it.text == app.getString(com.rtbishop.look4sat.bg7nta.R.string.log_add) }!!.performClick()
        // The grid arrives asynchronously, so the loop sleeps and drains the main looper until the
        // first entry has a grid or ten seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (app.appContainer().log.value.entries().firstOrNull()?.grid.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        idle()
        assertEquals("JN58td", app.appContainer().log.value.entries().single().grid)
        assertEquals(listOf("xf_session=abc"), cookies)
        // The row shows the callsign upper-cased, with the grid after two spaces.
        assertTrue(find(activity.host) { it is TextView && it.text.startsWith("DL1ABC ") && it.text.endsWith("  JN58td") } != null)
    }

    @Test
    fun cookiesAndRetriesOfTheQrzPage() {
        val source = QrzGridSource(OkHttpClient())
        // A blank cookie gives null without any request reaching the server.
        assertNull(runBlocking { source.fetchWithRetries(url + "W1AW", "  ") })
        assertEquals(emptyList<String?>(), cookies)

        // A browser's JSON cookie list becomes name=value pairs.
        val page = runBlocking { source.fetchWithRetries(url + "W1AW", """[{"domain":".qrz.com","name":"xf_session","value":"abc"},{"name":"xf_user","value":"42"}]""") }
        assertTrue(page!!.contains("JN58td"))
        // The domain field is dropped and the pairs are joined with "; ".
        assertEquals(listOf("xf_session=abc; xf_user=42"), cookies)

        // A server error is tried three times, a client error once.
        status = 500
        assertNull(runBlocking { source.fetchWithRetries(url + "W1AW", "xf_session=abc") })
        // The cookie list doubles as a request count: one request came before, so three tries make
        // four, and the 404 below adds one for five.
        assertEquals(4, cookies.size)
        status = 404
        assertNull(runBlocking { source.fetchWithRetries(url + "W1AW", "xf_session=abc") })
        assertEquals(5, cookies.size)
    }
}
