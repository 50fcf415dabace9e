package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.github.amsacode.predict4java.GroundStationPosition
import com.github.amsacode.predict4java.SatelliteFactory
import com.github.amsacode.predict4java.TLE
import com.rtbishop.look4sat.MainActivity
import com.rtbishop.look4sat.MainApplication
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val container = app.appContainer()
    private val epoch = System.currentTimeMillis() / 60_000L * 60_000L

    /** The element sets of the test sources with today's epoch, so that they still predict well. */
    private fun store(vararg names: String) {
        val lines = TrackingTest::class.java.getResource("/sources/amateur.txt")!!.readText().lines() +
            TrackingTest::class.java.getResource("/sources/weather.txt")!!.readText().lines()
        val records = names.map { name ->
            val at = lines.indexOf(name)
            TleRecord(name, withEpoch(lines[at + 1]), lines[at + 2], lines[at + 2].substring(2, 7).trim().toInt())
        }
        (container.dataRepository.value as SatelliteRepository).store.replaceTles(records)
        container.settings.value.savePosition(48.11, 11.61)
    }

    private fun withEpoch(line1: String): String {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = epoch }
        val day = utc.get(Calendar.DAY_OF_YEAR) + (epoch % 86_400_000L) / 86_400_000.0
        val text = line1.substring(0, 18) + String.format(Locale.ROOT, "%02d%012.8f", utc.get(Calendar.YEAR) % 100, day) + line1.substring(32, 68)
        return text + text.sumOf { if (it.isDigit()) it - '0' else if (it == '-') 1 else 0 } % 10
    }

    private fun viewModel() = SatelliteTrackerViewModel(container.tracking.value, container.settings.value)

    @Test
    fun theSelectedSatellitesPositionIsPredict4javasOwn() {
        store("ISS (ZARYA)", "AO-7", "NOAA 19")
        val viewModel = viewModel()
        val iss = viewModel.satellites.first { it.tle.catnum == 25544 }
        val date = Date(epoch + 3_600_000L)
        runBlocking { viewModel.updateSatelliteDetails(iss, viewModel.satellites, GeoPosition(48.11, 11.61), date) }

        val own = SatelliteFactory.createSatellite(iss.tle).getPosition(GroundStationPosition(48.11, 11.61, 0.0), date)
        val details = viewModel.uiState.value.details!!
        var longitude = Math.toDegrees(own.longitude)
        if (longitude > 180.0) longitude -= 360.0
        assertEquals(Math.toDegrees(own.latitude), details.groundPoint.latitude, 1e-9)
        assertEquals(longitude, details.groundPoint.longitude, 1e-9)
        assertEquals(own.altitude, details.altitude, 1e-9)
        assertEquals(UiHelpers.toMaidenhead(details.groundPoint.latitude, longitude), details.qth)
        assertEquals(Math.toDegrees(own.azimuth), SatellitePosition.of(viewModel.uiState.value)!!.azimuth, 1e-9)
        assertEquals(3, viewModel.uiState.value.positions!!.size)
    }

    @Test
    fun nextAndPreviousWrapAround() {
        store("ISS (ZARYA)", "AO-7", "NOAA 19")
        val viewModel = viewModel()
        val ids = viewModel.satellites.map { it.tle.catnum }
        SatelliteTrackerViewModel.selectSatellite(viewModel, viewModel.satellites.last())
        viewModel.selectAdjacentSatellite(false)
        assertEquals(ids.first(), viewModel.selectedSatellite!!.tle.catnum)
        viewModel.selectAdjacentSatellite(true)
        assertEquals(ids.last(), viewModel.selectedSatellite!!.tle.catnum)
        viewModel.selectAdjacentSatellite(true)
        assertEquals(ids[ids.size - 2], viewModel.selectedSatellite!!.tle.catnum)
        assertEquals(ids[ids.size - 2], container.tracking.value.selectedId.value)
    }

    @Test
    fun theGroundTrackSplitsAtTheAntimeridian() {
        store("ISS (ZARYA)")
        val viewModel = viewModel()
        runBlocking { viewModel.updateGroundTrack(viewModel.satellites.single(), GeoPosition(48.11, 11.61), Date(epoch)) }
        val segments = viewModel.uiState.value.track!!
        // Two orbits and more cross the antimeridian at least once.
        assertTrue(segments.size >= 2)
        for (segment in segments) {
            segment.zipWithNext().forEach { (a, b) -> assertTrue(Math.abs(a.longitude - b.longitude) <= 180.0) }
        }
        for ((before, after) in segments.zipWithNext()) {
            assertEquals(180.0, Math.abs(before.last().longitude), 0.0)
            assertEquals(-before.last().longitude, after.first().longitude, 0.0)
            assertEquals(before.last().latitude, after.first().latitude, 0.0)
        }
    }

    @Test
    fun theMapShowsTheTrackedSatellitesPanel() {
        store("ISS (ZARYA)")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        activity.show(Screen.of("Map"))
        idle()
        val shown = texts(activity.host)
        assertTrue(shown.toString(), shown.contains("ISS (ZARYA) (25544)"))
        for (label in listOf("Azimuth: ", "Elevation: ", "Altitude: ", "Distance: ", "Latitude: ", "Longitude: ", "QTH: ", "Phase: ")) {
            assertTrue(label, shown.any { it.startsWith(label) })
        }
        assertTrue(shown.any { it.startsWith("AOS in ") || it.startsWith("LOS in ") })
        // Another screen composes in its own group: none of the tracker's remembered state reaches it.
        activity.show(Screen.of("Passes"))
        idle()
        assertTrue(texts(activity.host).contains("[24 h]"))
    }

    @Test
    fun theRadarFollowsTheSelectedSatellitesPass() {
        store("ISS (ZARYA)")
        val activity = launch("Radar")
        val deadline = System.currentTimeMillis() + 5_000
        while (!texts(activity.host).contains("ISS (ZARYA) (25544)") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        val shown = texts(activity.host)
        assertTrue(shown.toString(), shown.contains("ISS (ZARYA) (25544)"))
        assertTrue(shown.any { it.startsWith("AOS ") } && shown.any { it.startsWith("Elevation: ") })
    }

    private fun launch(route: String): MainActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        activity.show(Screen.of(route))
        idle()
        return activity
    }

    /** Clicks a range button and waits until the passes are computed. */
    private fun chooseHours(activity: MainActivity, hours: Int): List<String> {
        val button = find(activity.host) { it is Button && it.text.toString().trim('[', ']') == "$hours h" }!!
        button.performClick()
        val deadline = System.currentTimeMillis() + 20_000
        do {
            Thread.sleep(20)
            idle()
        } while (find(activity.host) { it is Button && it.text == app.getString(com.rtbishop.look4sat.bg7nta.R.string.passes_compute) } == null &&
            System.currentTimeMillis() < deadline)
        return texts(activity.host)
    }

    @Test
    fun choosingARangeSavesTheFilterAndListsItsPassesPerDay() {
        store("ISS (ZARYA)", "AO-7", "NOAA 19")
        val activity = launch("Passes")
        val slot = Regex(".+  \\d{2}:\\d{2} - \\d{2}:\\d{2}")
        val long = chooseHours(activity, 72)
        assertEquals(72, container.settings.value.filterSettings.value.hoursAhead)
        val short = chooseHours(activity, 6)
        assertEquals(6, container.settings.value.filterSettings.value.hoursAhead)
        assertTrue(short.contains("[6 h]"))
        val longSlots = long.count { slot.matches(it) }
        val shortSlots = short.count { slot.matches(it) }
        assertTrue("$shortSlots < $longSlots", shortSlots in 1 until longSlots)
        // Each day's label comes before its passes: 72 hours span at least three days.
        val all = PassesContent.days(container.tracking.value.predictPasses(epoch, FilterSettings(72, 0)))
        assertTrue(all.size >= 3)
        assertEquals(all.sumOf { (it as SatDay).slots.size }, container.tracking.value.predictPasses(epoch, FilterSettings(72, 0)).size)
    }

    @Test
    fun passesWithoutSatellitesShowAnEmptyList() {
        val activity = launch("Passes")
        assertTrue(texts(activity.host).contains(app.getString(com.rtbishop.look4sat.bg7nta.R.string.passes_none)))
        chooseHours(activity, 12)
        assertTrue(texts(activity.host).contains(app.getString(com.rtbishop.look4sat.bg7nta.R.string.passes_none)))
    }
}
