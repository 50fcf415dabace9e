/*
 * Robolectric tests that drive the settings view model and the settings screen against the real
 * app container. They cover GPS positioning through the shadowed location manager, a data sync
 * from a local HTTP server, store changes flowing into the shown state, and taps, keys and drags
 * reaching the screen's dialogs. Each test builds its own view model with viewModel(), acts
 * through onAction or input events, and idles before it reads uiState, because results arrive
 * after the call returns. The source maps in DefaultSources are global, so a test that points them
 * at a loopback server relies on restore() to put them back.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.rtbishop.look4sat.MainApplication
import com.rtbishop.look4sat.bg7nta.R
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val container = app.appContainer()
    private val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Captured when the test instance is built, before any test swaps the maps, so restore() can
     * bring back the values the app started with.
     */
    private val defaults = DefaultSources.tle to DefaultSources.satnogs

    /**
     * Runs after every test, passing or failing, so a redirected source map cannot leak into the
     * next test.
     */
    @After
    fun restore() {
        DefaultSources.tle = defaults.first
        DefaultSources.satnogs = defaults.second
    }

    /** The settings view model as the settings screen makes it. */
    private fun viewModel() = ViewModelInitializer(container, 6).invoke(MutableCreationExtras())

    /**
     * Grants fine location and enables both the location service and the GPS provider; the error
     * test covers the missing-permission and location-off cases separately.
     */
    private fun gpsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * The expected locator JN58tc36 follows from these numbers on the Maidenhead grid: 191.61° of
     * longitude east of -180 gives field J, square 5 and subsquare t, and 138.11° of latitude
     * north of -90 gives N, 8 and c.
     */
    private fun fix() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 48.11
        longitude = 11.61
        time = System.currentTimeMillis()
    }

    /** The GPS error shows, the updating flag is cleared and the position is still the default. */
    private fun assertNothingSaved(viewModel: SettingsViewModel) {
        val location = viewModel.uiState.value.locationState
        assertEquals(listOf(0.0, 0.0), listOf(location.position.latitude, location.position.longitude))
        assertFalse(location.isUpdating)
        assertEquals(R.string.prefs_loc_gps_error, location.msgId)
    }

    @Test
    fun positionFromAGpsFixIsSavedAndReported() {
        gpsOn()
        val viewModel = viewModel()
        // The first idle lets the request start; isUpdating stays true until a location arrives.
        viewModel.onAction(SettingsAction(SettingsAction.POSITION_FROM_GPS, null))
        idle()
        assertTrue(viewModel.uiState.value.locationState.isUpdating)
        // simulateLocation hands the reading to the registered listeners, and the following idle
        // lets the view model save it and update its state.
        shadowOf(manager).simulateLocation(fix())
        idle()
        val location = viewModel.uiState.value.locationState
        assertEquals(48.11, location.position.latitude, 1e-9)
        assertEquals("JN58tc36", location.position.locator)
        assertFalse(location.isUpdating)
        assertEquals(R.string.prefs_loc_success, location.msgId)
        // A new view model starts from the saved position.
        assertEquals(11.61, viewModel().uiState.value.locationState.position.longitude, 1e-9)
    }

    @Test
    fun noPermissionOrLocationOffReportsAnErrorAndSavesNothing() {
        // Nothing is granted here, so the request fails at once.
        val viewModel = viewModel()
        viewModel.onAction(SettingsAction(SettingsAction.POSITION_FROM_GPS, null))
        idle()
        assertNothingSaved(viewModel)

        // Second case: permission is granted but location is turned off, and the same view model
        // must report the error again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(manager).setLocationEnabled(false)
        viewModel.onAction(SettingsAction(SettingsAction.POSITION_FROM_GPS, null))
        idle()
        assertNothingSaved(viewModel)
    }

    @Test
    fun noFixWithinFifteenSecondsTimesOut() {
        gpsOn()
        val viewModel = viewModel()
        viewModel.onAction(SettingsAction(SettingsAction.POSITION_FROM_GPS, null))
        // Advances the main looper's clock: at 14 s the request is still waiting, and the next
        // second crosses the 15 s limit, so the timeout falls between the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        assertTrue(viewModel.uiState.value.locationState.isUpdating)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNothingSaved(viewModel)
        // The request was dropped: a late fix changes nothing.
        shadowOf(manager).simulateLocation(fix())
        idle()
        // Latitude 0.0 with zero tolerance means the default position is untouched.
        assertEquals(0.0, viewModel.uiState.value.locationState.position.latitude, 0.0)
    }

    @Test
    fun updateDataRunsTheSyncAndShowsItsTime() {
        // Port 0 lets the system choose a free loopback port. The handler serves the test resource
        // under /sources with the request's path, so /weather.txt reads /sources/weather.txt, and
        // the !! fails the exchange when no such resource exists.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val body = SettingsViewModelTest::class.java.getResource("/sources" + exchange.requestURI.path)!!.readBytes()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
                exchange.close()
            }
            start()
        }
        try {
            // One TLE source on the local server and no SatNOGS sources.
            DefaultSources.tle = mapOf("Weather" to "http://127.0.0.1:${server.address.port}/weather.txt")
            DefaultSources.satnogs = emptyMap()
            val viewModel = viewModel()
            // The test reads 0 as no sync yet.
            assertEquals(0L, viewModel.uiState.value.lastSync)
            viewModel.onAction(SettingsAction(SettingsAction.UPDATE_DATA, null))
            // The sync does not finish within one idle, so the loop sleeps in real time and idles
            // between checks, giving up after 10 s so the assertion fails instead of hanging.
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.uiState.value.lastSync == 0L && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                idle()
            }
            assertTrue(viewModel.uiState.value.lastSync > 0L)
            assertNull(viewModel.errorDialog.value)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aChangeSavedInTheStoreReachesTheShownState() {
        val viewModel = viewModel()
        idle()
        assertEquals(listOf(1, 6, 12, 24, 48, 72), viewModel.uiState.value.filterOptions)
        // Writes straight to the settings store rather than through onAction, so the view model
        // must follow the store by itself.
        container.settings.value.saveFilter(FilterSettings(6, 10))
        container.settings.value.toggleScreen("Mutual")
        idle()
        assertEquals(6, viewModel.uiState.value.filter.hoursAhead)
        assertEquals(listOf("Mutual"), viewModel.uiState.value.disabledScreens)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theSettingsScreenAndItsDialogsTakeTouches() {
        // The qualifiers fix a 360 by 640 dp screen, so which options fit and where the dialog
        // buttons sit do not depend on the default device.
        val activity = launch(SettingsScreen)
        // The last child of the host is the dialog on top; a single child left means every dialog
        // has closed.
        fun dialog() = activity.host.getChildAt(activity.host.childCount - 1)
        // Taps the TextView whose text matches exactly inside the given view; the !! fails the
        // test when no such text is shown.
        fun touch(text: String, within: View = activity.host) = tap(find(within) { it is TextView && it.text == text }!!)
        touch(app.getString(R.string.prefs_info_title))
        assertTrue(texts(dialog()).contains(app.getString(R.string.prefs_info_text)))
        touch("OK", dialog())
        assertEquals(1, activity.host.childCount)

        // Every hour option shows whole and takes a touch.
        touch(app.getString(R.string.prefs_filter_title))
        touch("72", dialog())
        touch("Save", dialog())
        assertEquals(72, container.settings.value.filterSettings.value.hoursAhead)
        assertTrue(texts(activity.host).any { it.startsWith("72 h") })

        // The APRS form, dragged down, stays where it is as a symbol is chosen.
        touch(app.getString(R.string.prefs_aprs_title))
        val scroller = find(dialog()) { it is ScrollView }!!
        // Scrolls far past the end; ScrollView stops at its bottom, so Save sits low in the
        // window.
        scroller.scrollBy(0, 5_000)
        idle()
        fun save() = find(dialog()) { it is Button && it.text == "Save" }!!
        // The window position of Save before the symbol is chosen; the same position after the tap
        // shows the form did not jump back.
        val at = IntArray(2).also { save().getLocationInWindow(it) }.toList()
        tap(find(dialog()) { it is Button && it.text == "Car" }!!)
        assertEquals(at, IntArray(2).also { save().getLocationInWindow(it) }.toList())
        tap(save())
        assertEquals(1, activity.host.childCount)
        // Reads the APRS settings straight from their shared preferences, so the check covers what
        // was stored, not only what is shown.
        assertEquals(">", AprsSettings.load(app.getSharedPreferences(AprsSettings.PREFERENCES, Context.MODE_PRIVATE)).symbolCode)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aFieldTakesKeysAndASliderADrag() {
        val activity = launch(SettingsScreen)
        fun dialog() = activity.host.getChildAt(activity.host.childCount - 1)
        // Key by key, as a keyboard types: the field keeps its focus across each recomposition.
        tap(find(activity.host) { it is TextView && it.text == app.getString(R.string.prefs_loc_manual) }!!)
        val field = find(dialog()) { it is EditText && it.hint == app.getString(R.string.prefs_loc_latitude) } as EditText
        tap(field)
        // One DEL per existing character clears the field whatever it held, then 4, 0, period, 7
        // and 1 type 40.71.
        val keys = List(field.length()) { KeyEvent.KEYCODE_DEL } + listOf(KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_1)
        for (key in keys) {
            // Each key goes to the activity as a down and up pair followed by an idle, so every
            // character passes through a recomposition before the next.
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            idle()
        }
        assertEquals("40.71", field.text.toString())
        tap(find(dialog()) { it is Button && it.text == "Save" }!!)
        assertEquals(40.71, container.settings.value.stationPosition.value.latitude, 1e-9)

        // One slow drag from 0° to 30°: the slider follows it to where it is let go.
        tap(find(activity.host) { it is TextView && it.text == app.getString(R.string.prefs_filter_title) }!!)
        val slider = find(dialog()) { it is SeekBar } as SeekBar
        val at = IntArray(2).also { slider.getLocationInWindow(it) }
        // The track is the slider's width without its padding; d degrees lies at d/90 of it, so
        // 30° is one third of the way along.
        val width = slider.width - slider.paddingLeft - slider.paddingRight
        val y = at[1] + slider.height / 2f
        // Every event shares this down time, which makes them one gesture.
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, degrees: Int) = slider.rootView.dispatchTouchEvent(
            MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at[0] + slider.paddingLeft + width * degrees / 90f, y, 0)).also { idle() }
        send(MotionEvent.ACTION_DOWN, 0)
        // Thirty moves, one per degree, then the release at 30°, so the slider must follow each
        // step.
        for (degrees in 1..30) send(MotionEvent.ACTION_MOVE, degrees)
        send(MotionEvent.ACTION_UP, 30)
        tap(find(dialog()) { it is Button && it.text == "Save" }!!)
        assertEquals(30, container.settings.value.filterSettings.value.minElevation)
        assertTrue(texts(activity.host).any { it.endsWith(", 30°") })
    }
}
