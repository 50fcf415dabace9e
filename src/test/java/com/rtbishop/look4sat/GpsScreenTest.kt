/*
 * Checks the GPS roaming screen end to end under Robolectric, and checks the fix-to-grid
 * computation on its own. The first test grants the location permissions and enables the shadow
 * GPS provider. It opens Roaming from the more bar, feeds in a simulated fix and then toggles the
 * provider, reading the rendered texts after each main-looper idle. The second test calls
 * LocationUpdateListener directly and reads the GpsUiState it writes into a MutableValue, so it
 * needs no activity.
 */
package com.rtbishop.look4sat

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.find
import unnamed.idle
import unnamed.texts
import unnamed.views
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.GpsUiState
import unnamed.LocationUpdateListener
import unnamed.MutableValue

@RunWith(RobolectricTestRunner::class)
class GpsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Builds a GPS-provider fix stamped with the current wall time; the tests pass it either to
     * the shadow LocationManager or straight to the listener.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun roamingShowsAGpsFixAndTheProviderState() {
        // Permissions and an enabled provider are set before the activity starts, so the screen
        // can receive updates from its first frame.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        activity.findViewById<ViewGroup>(MainActivity.MORE_BAR)!!.findViewWithTag<View>("Roaming").performClick()
        idle()
        // Before any fix arrives, the locator text is absent.
        assertFalse(texts(activity.host).contains("JN58tc36"))

        shadowOf(manager).simulateLocation(fix(48.11, 11.61))
        idle()
        val shown = texts(activity.host)
        // For 48.11, 11.61: longitude 191.61/20 gives field J and 11.61/2 gives square 5, while
        // latitude 138.11/10 gives N and square 8. The remainders give 1.61 × 12 = 19.3, which is
        // t, and 0.11 × 24 = 2.6, which is c; their tenths, 3 and 6, complete JN58tc36.
        assertTrue(shown.contains("JN58tc36"))
        // The regex keeps only four-character square labels; they come in rows from north to
        // south, each row west to east, with the fix's own square JN58 in the middle.
        assertEquals(listOf("JN49", "JN59", "JN69", "JN48", "JN58", "JN68", "JN47", "JN57", "JN67"), shown.filter { Regex("[A-R]{2}[0-9]{2}").matches(it) })
        assertTrue(shown.contains("48.11° ") && shown.contains("11.61° "))
        // The expected 35 rather than 36 seconds shows that seconds are cut, not rounded: 48.11 −
        // 48 in floating point lies just under 0.11.
        assertTrue(shown.any { it.contains("48° 6' 35\" N") } && shown.any { it.contains("11° 36' 35\" E") })
        // The locator and the nine neighbour cells are laid out inside the window, not only present.
        val onScreen = views(activity.host).filter { val r = android.graphics.Rect(); it.getGlobalVisibleRect(r) && r.height() > 0 }.map { it.text.toString() }
        assertTrue(onScreen.contains("JN58tc36") && onScreen.containsAll(listOf("JN49", "JN59", "JN69", "JN48", "JN58", "JN68", "JN47", "JN57", "JN67")))
        // The second text on the screen is taken as the fix's time stamp.
        val stamp = shown[1]
        assertTrue(stamp.isNotEmpty())

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        idle()
        val disabled = texts(activity.host)
        assertFalse(disabled.contains(stamp))
        // Any text that appears only after the provider is switched off is the notice, and exactly
        // one such text is expected.
        val notice = disabled - shown.toSet()
        assertEquals(1, notice.size)

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        idle()
        // Re-enabling the provider takes the notice away again.
        assertFalse(texts(activity.host).containsAll(notice))
    }

    @Test
    fun neighboursWrapAcrossFieldEdges() {
        // The listener replaces this state on each fix, so the test reads the result back from
        // state.value.
        val state = MutableValue(GpsUiState(null, null, null, null, null, null, null, 0, 0, 65535))
        LocationUpdateListener("GPS", MutableValue(""), state).onLocationChanged(fix(0.5, 179.95))
        val result = state.value as GpsUiState
        // At 0.5, 179.95 the fix's square is RJ90. Its eastern neighbours wrap round to field A
        // (AJ01, AJ00, AI09), and the southern row steps back from field J into field I, square 9.
        assertEquals(listOf("RJ81", "RJ91", "AJ01", "RJ80", "RJ90", "AJ00", "RI89", "RI99", "AI09"), result.gridLabels)
        // The marker sits at the offsets of the subsquare letters x and m.
        assertEquals(190, result.markerX)
        assertEquals(92, result.markerY)

        // A fix outside the locator's range has no locator: the grid shows nine blanks.
        LocationUpdateListener("GPS", MutableValue(""), state).onLocationChanged(fix(95.0, 0.0))
        // Latitude 95 lies beyond the pole, so no locator can be formed.
        assertEquals(List(9) { "" }, (state.value as GpsUiState).gridLabels)
    }
}
