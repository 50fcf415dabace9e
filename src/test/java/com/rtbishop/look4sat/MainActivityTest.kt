/*
 * Exercises MainActivity's navigation shell: the main and more bars of buttons, switching screens
 * by tag, reordering and hiding screens from settings, keeping the chosen screen across
 * recreation, and serializing Screen values. Each test starts the activity from the package's
 * launcher intent, clicks a view found by tag or by a predicate, and idles the main looper before
 * it reads bar labels or the texts under activity.host. The helpers labels and clickBeside find
 * views by where they sit in a row.
 */
package com.rtbishop.look4sat

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.savedstate.serialization.encodeToSavedState
import com.rtbishop.look4sat.bg7nta.R
import org.junit.Assert.assertEquals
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
import unnamed.PassesScreen
import unnamed.Screen

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Starts MainActivity through the launcher intent that the manifest declares and runs it up to
     * the resumed state.
     */
    private fun launch(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    /**
     * Reads a bar's button texts in child order; any child that is not a Button makes the cast
     * throw.
     */
    private fun labels(activity: MainActivity, bar: Int): List<String> {
        val row = activity.findViewById<LinearLayout>(bar)!!
        return List(row.childCount) { (row.getChildAt(it) as Button).text.toString() }
    }

    @Test
    fun shellShowsTheMainBarInScreenOrderingsOrder() {
        val activity = launch()
        assertTrue(activity.application is MainApplication)
        // By default five screens sit on the main bar and the other five on the more bar.
        assertEquals(listOf("Satellites", "Passes", "Radar", "Map", "Settings"), labels(activity, MainActivity.MAIN_BAR))
        assertEquals(listOf("Mutual", "Roaming", "CW decode", "Wavelog log", "AMSAT"), labels(activity, MainActivity.MORE_BAR))
        assertEquals("Satellites", activity.current.route)
        // At start, the host holds only the Satellites screen's single text.
        assertEquals("Satellites", texts(activity.host).single())

        activity.findViewById<ViewGroup>(MainActivity.MORE_BAR)!!.findViewWithTag<Button>("AMSAT").performClick()
        // A click posts its work to the main looper, and idling runs that work before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("AMSAT", activity.current.route)
        assertEquals(listOf("AMSAT"), texts(activity.host))
    }

    @Test
    fun settingsOpensTheSettingsScreen() {
        val activity = launch()
        activity.findViewById<ViewGroup>(MainActivity.MAIN_BAR)!!.findViewWithTag<Button>("Settings").performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val shown = texts(activity.host)
        assertTrue(shown.contains(activity.getString(R.string.prefs_loc_title)))
        // With no stored location the settings show zero coordinates. The locator for 0, 0 is
        // 180/20 = 9 and 90/10 = 9, so fields JJ, then squares 00, subsquare aa and 00.
        assertTrue(shown.contains("0.0000, 0.0000  JJ00aa00"))
        assertTrue(shown.contains(activity.getString(R.string.prefs_ui_order_title)))
    }

    @Test
    fun theBarFollowsTheScreenOrderSavedInSettings() {
        val activity = launch()
        activity.findViewById<ViewGroup>(MainActivity.MAIN_BAR)!!.findViewWithTag<Button>("Settings").performClick()
        idle()
        // Radar goes to the more screens, Mutual is switched off.
        clickBeside(activity, "Radar") { it is Button && it.text == activity.getString(R.string.prefs_ui_move_out) }
        clickBeside(activity, "Mutual") { it is android.widget.Switch }
        assertEquals(listOf("Satellites", "Passes", "Map", "Settings"), labels(activity, MainActivity.MAIN_BAR))
        assertEquals(listOf("Roaming", "CW decode", "Wavelog log", "AMSAT", "Radar"), labels(activity, MainActivity.MORE_BAR))

        // Reset brings back the default order that the first test checks.
        find(activity.host) { it is Button && it.text == activity.getString(R.string.prefs_ui_reset) }!!.performClick()
        idle()
        assertEquals(listOf("Satellites", "Passes", "Radar", "Map", "Settings"), labels(activity, MainActivity.MAIN_BAR))
        assertEquals(listOf("Mutual", "Roaming", "CW decode", "Wavelog log", "AMSAT"), labels(activity, MainActivity.MORE_BAR))
    }

    @Test
    fun aRecreatedActivityStillShowsTheChosenScreen() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)!!).setup()
        controller.get().findViewById<ViewGroup>(MainActivity.MAIN_BAR)!!.findViewWithTag<Button>("Passes").performClick()
        // Recreation replaces the activity with a new instance, so the chosen screen has to come
        // back from the saved state.
        controller.recreate()
        idle()
        assertEquals(PassesScreen, controller.get().current)
        assertEquals("Passes", controller.get().title)
    }

    @Test
    fun theScreenSerializerWritesEachScreenAsItsSerialName() {
        val names = listOf("Satellites", "Passes", "Radar", "Mutual", "Roaming", "CwDecode", "WavelogLog", "AmSat", "Map", "Settings")
        // zip pairs Screen.all with the names by position, so both lists must share one order.
        for ((screen, name) in Screen.all.zip(names)) {
            val saved = encodeToSavedState(Screen.serializer(), screen)
            // The polymorphic encoding stores the serial name under "type", and each screen's name
            // is expected to be nested under Screen.
            assertTrue(saved.getString("type")!!.endsWith(".Screen.$name"))
            assertEquals(screen, decodeFromSavedState(Screen.serializer(), saved))
        }
    }

    /** Clicks the first view that matches in the row that shows the label. */
    private fun clickBeside(activity: MainActivity, label: String, match: (View) -> Boolean) {
        // Finds the first ViewGroup that has a direct TextView child reading the label and that
        // also contains a matching view at any depth; if none exists, the !! fails the test.
        val row = find(activity.host) { it is ViewGroup && (0 until it.childCount).any { i -> (it.getChildAt(i) as? TextView)?.text == label } && find(it, match) != null }!!
        find(row, match)!!.performClick()
        idle()
    }
}
