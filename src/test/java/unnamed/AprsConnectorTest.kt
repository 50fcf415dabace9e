/*
 * Tests the APRS beacon path against a local AprsIsServer. AprsConnector takes its settings and
 * position from ValueSupplier lambdas, builds a position packet, logs in, sends the packet, and
 * reports through a StatusHolder and an EventSink, which the tests inspect. The server records
 * logins and packets; tests that wait for packets poll it against a deadline. Later tests reach
 * the same path through AprsForegroundService and through the APRS form in MainActivity's
 * settings, starting the service by hand from the intent that Report now issues.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.rtbishop.look4sat.MainActivity
import com.rtbishop.look4sat.app.AprsForegroundService
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AprsConnectorTest {
    /**
     * Port 0 makes the system pick a free port, which is read back through server.port(); the
     * server is closed after each test.
     */
    private val server = AprsIsServer(0)
    private val status = StatusHolder()
    private val events = EventSink()

    @After
    fun stop() = server.close()

    /**
     * Defaults to callsign N0CALL with SSID 7, path WIDE1-1 and 145.8 in the comment, aimed at the
     * local server. An empty passcode means one is derived from the callsign.
     */
    private fun settings(callsign: String = "N0CALL", passcode: String = "", port: Int = server.port()) =
        AprsSettings(true, callsign, "7", "WIDE1-1", "145.8", false, "127.0.0.1", port, passcode, "", "", "", "", "")

    /**
     * A null position means no fix has arrived yet.
     */
    private fun connector(settings: AprsSettings, position: CharIntPair? = CharIntPair(48.1230, 11.5167)) =
        AprsConnector(ValueSupplier { settings }, ValueSupplier { position }, status, events)

    private fun lastEvent() = events.events().last()

    @Test
    fun beaconReachesTheServer() {
        val aprs = connector(settings())
        aprs.beaconNow()
        // 48.1230° becomes 48° 7.38' and 11.5167° becomes 011° 31.00'. The "/" and "-" around the
        // longitude are the symbol table and code, and 145.8 is written as 145.800MHz.
        val packet = "N0CALL-7>APRS,WIDE1-1:=4807.38N/01131.00E-145.800MHz"
        assertEquals(listOf(packet), waitForPackets(1))
        assertEquals(AprsStatus.Connected, status.get())
        assertTrue(lastEvent().success)
        assertEquals(packet, lastEvent().line)
        assertEquals("sent", lastEvent().message)

        aprs.beaconNow()
        // A second beacon reuses the open connection, so the server still counts one login.
        assertEquals(listOf(packet, packet), waitForPackets(2))
        assertEquals(1, server.logins())

        aprs.disconnect()
        assertEquals(AprsStatus.Idle, status.get())
    }

    @Test
    fun passcodeIsTheCallsignsHashUnlessOneIsSet() {
        // SSID and letter case are ignored and a blank passcode counts as unset, so n0call-7 gets
        // N0CALL's hash, 13023.
        assertEquals(13023, Passcodes.resolve("n0call-7", " "))
        assertEquals(25988, Passcodes.resolve("W1AW", ""))
        assertEquals(12345, Passcodes.resolve("N0CALL", "12345"))
    }

    @Test
    fun unverifiedLoginIsNotASuccess() {
        // 12345 is not N0CALL's passcode, so the server leaves the login unverified and the beacon
        // counts as an error.
        connector(settings(passcode = "12345")).beaconNow()
        assertEquals(AprsStatus.Error, status.get())
        assertFalse(lastEvent().success)
        assertFalse(lastEvent().verified)
        assertEquals("login not verified", lastEvent().message)
    }

    @Test
    fun packetsThatCannotBeBuiltAreReported() {
        // Each of these three fails while the packet is being built, before any connection: no
        // position, a callsign of only "-", and latitude 91.
        connector(settings(), position = null).beaconNow()
        assertEquals("no position yet", lastEvent().message)
        connector(settings(callsign = "-")).beaconNow()
        assertEquals("no callsign set", lastEvent().message)
        connector(settings(), CharIntPair(91.0, 0.0)).beaconNow()
        assertEquals("position out of range", lastEvent().message)
        assertEquals(AprsStatus.Error, status.get())
        assertEquals(0, server.logins())
        assertEquals(3, events.events().count { !it.success && it.line.isEmpty() })
    }

    @Test
    fun lostOrRefusedConnectionsAreReported() {
        // A one-slot loopback socket accepts once and closes at once, so the connection drops
        // right after it opens.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { hangsUp ->
            val accepting = Thread { hangsUp.accept().close() }.apply { start() }
            connector(settings(port = hangsUp.localPort)).beaconNow()
            accepting.join(5_000)
        }
        assertEquals("no connection", lastEvent().message)
        assertEquals(AprsStatus.Error, status.get())

        // use releases the port as soon as it is read, so nothing listens there and the connect is
        // refused.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        connector(settings(port = closedPort)).beaconNow()
        assertFalse(lastEvent().success)
        assertTrue(lastEvent().message, lastEvent().message.contains("refused", ignoreCase = true))
    }

    @Test
    fun serviceShowsItsNotificationAndBeaconsOnReportNow() {
        val context = RuntimeEnvironment.getApplication()
        // The service reads its settings from these preferences; commit writes them synchronously
        // before the service starts.
        context.getSharedPreferences(AprsSettings.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("enabled", true).putString("callsign", "N0CALL").putString("ssid", "")
            .putString("host", "127.0.0.1").putInt("port", server.port()).commit()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.5; longitude = -70.25 }
        shadowOf(context.getSystemService(LocationManager::class.java)!!).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)

        val intent = Intent(context, AprsForegroundService::class.java)
            .setAction("com.example.look4sat.aprs.REPORT_NOW")
        val service = Robolectric.buildService(AprsForegroundService::class.java, intent).create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals("aprs_service", notification.channelId)
        assertNotNull(context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("aprs_service"))
        // An empty SSID adds no suffix and the path falls back to WIDE2-1. -33.5 becomes 3330.00S
        // and -70.25 becomes 07015.00W.
        assertEquals(listOf("N0CALL>APRS,WIDE2-1:=3330.00S/07015.00W-"), waitForPackets(1))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theAprsFormSetsTheBeaconAndReportNowSendsIt() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(AprsSettings.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("host", "127.0.0.1").putInt("port", server.port()).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)!!).setup().get()
        activity.show(SettingsScreen)
        idle()
        val beaconRow = find(activity.host) { it is ViewGroup && (0 until it.childCount).any { i -> (it.getChildAt(i) as? TextView)?.text == "APRS beacon" } }!!
        find(beaconRow) { it is Switch }!!.performClick()
        idle()
        // With no callsign the connector sends nothing.
        reportNow(activity)
        // No packet is expected, so there is nothing to poll for, and a fixed pause stands in.
        Thread.sleep(300)
        assertEquals(emptyList<String>(), server.packets())

        find(activity.host) { it is ViewGroup && it.isClickable && (0 until it.childCount).any { i -> (it.getChildAt(i) as? TextView)?.text == "APRS" } }!!.performClick()
        idle()
        find(activity.host) { it is Button && it.text == "Location permission" }!!.performClick()
        // The permission button opens the app's details page in the system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        for ((hint, text) in listOf("Callsign" to "n0call", "SSID" to "9", "Comment" to "on the air", "Latitude" to "51.5", "Longitude" to "-0.25")) {
            (find(activity.host) { it is EditText && it.hint == hint } as EditText).setText(text)
            idle()
        }
        // The custom symbol's switch stands just before the symbol's name.
        val form = find(activity.host) { it is ViewGroup && (0 until it.childCount).any { i -> (it.getChildAt(i) as? TextView)?.text == "House" } }!! as ViewGroup
        (0 until form.childCount).map { form.getChildAt(it) }.last { it is Switch }.performClick()
        idle()
        (find(activity.host) { it is EditText && it.hint == "Symbol table" } as EditText).setText("\\")
        idle()
        (find(activity.host) { it is EditText && it.hint == "Symbol code" } as EditText).setText("k")
        idle()
        // The form lies above the settings: a touch on its Save reaches it.
        tap(find(activity.host) { it is Button && it.text == "Save" }!!)
        // No GPS fix: the typed position goes out, with the symbol and the comment.
        reportNow(activity)
        // The callsign is upper-cased, and 51.5 and -0.25 become 5130.00N and 00015.00W. The
        // custom table \ and code k sit around the longitude, and the comment follows.
        assertEquals(listOf("N0CALL-9>APRS,WIDE2-1:=5130.00N\\00015.00Wkon the air"), waitForPackets(1))
    }

    /**
     * Robolectric only records started services, so after checking the intent's action, the
     * service is built and started by hand.
     */
    private fun reportNow(activity: MainActivity) {
        // Far down the settings: the screen scrolls to it.
        tap(find(activity.host) { it is Button && it.text == "Report now" }!!)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AprsForegroundService.ACTION_REPORT_NOW, started.action)
        Robolectric.buildService(AprsForegroundService::class.java, started).create().startCommand(0, 1)
    }

    /**
     * Polls every 20 ms until count packets have arrived or 5 s have passed, then returns whatever
     * has come in, so a shortfall fails in the caller's assert.
     */
    private fun waitForPackets(count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 5_000
        while (server.packets().size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return server.packets()
    }
}
