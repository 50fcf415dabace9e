/*
 * Robolectric tests of satellite tracking, pass prediction and the Map, Radar and Passes screens,
 * checked against the positions and passes that predict4java computes itself. store() loads chosen
 * element sets from the test resources into the repository, with their epochs moved to the current
 * minute, and saves a fixed station position; most tests call it first and then build a view model
 * or launch a screen. Tests that need live data start a loopback HTTP server and point
 * DefaultSources at it, putting the maps back in finally. SocketRecorder shadows Bluetooth devices
 * to keep the sockets that the rig link opens.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.github.amsacode.predict4java.GroundStationPosition
import com.github.amsacode.predict4java.PassPredictor
import com.github.amsacode.predict4java.SatelliteFactory
import com.github.amsacode.predict4java.TLE
import com.rtbishop.look4sat.MainActivity
import com.rtbishop.look4sat.MainApplication
import com.rtbishop.look4sat.bg7nta.R
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val container = app.appContainer()
    /**
     * The current time rounded down to a whole minute, so 12:34:56.789 becomes 12:34:00.000;
     * withEpoch and the prediction tests share it.
     */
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
        // The checksum is the sum of all digits, counting each minus sign as 1, modulo 10.
        return text + text.sumOf { if (it.isDigit()) it - '0' else if (it == '-') 1 else 0 } % 10
    }

    /**
     * Built on the container's shared tracking and settings, so a selection made here also shows
     * in the tracking state.
     */
    private fun viewModel() = SatelliteTrackerViewModel(container.tracking.value, container.settings.value)

    @Test
    fun theSelectedSatellitesPositionIsPredict4javasOwn() {
        store("ISS (ZARYA)", "AO-7", "NOAA 19")
        val viewModel = viewModel()
        val iss = viewModel.satellites.first { it.tle.catnum == 25544 }
        // A time when it is west of Greenwich, where predict4java's longitude is past 180 degrees.
        val date = generateSequence(epoch + 3_600_000L) { it + 600_000L }.map(::Date).first {
            Math.toDegrees(SatelliteFactory.createSatellite(iss.tle).getPosition(GroundStationPosition(48.11, 11.61, 0.0), it).longitude) > 180.0
        }
        runBlocking { viewModel.updateSatelliteDetails(iss, viewModel.satellites, GeoPosition(48.11, 11.61), date) }

        val own = SatelliteFactory.createSatellite(iss.tle).getPosition(GroundStationPosition(48.11, 11.61, 0.0), date)
        val details = viewModel.uiState.value.details!!
        var longitude = Math.toDegrees(own.longitude)
        // Brings 0 to 360° into -180 to 180°: 200° becomes -160°, the value the details must show.
        if (longitude > 180.0) longitude -= 360.0
        assertEquals(Math.toDegrees(own.latitude), details.groundPoint.latitude, 1e-9)
        assertEquals(longitude, details.groundPoint.longitude, 1e-9)
        assertEquals(own.altitude, details.altitude, 1e-9)
        assertEquals(UiHelpers.toMaidenhead(details.groundPoint.latitude, longitude), details.qth)
        assertEquals(Math.toDegrees(own.azimuth), SatellitePosition.of(viewModel.uiState.value)!!.azimuth, 1e-9)
        assertEquals(longitude, SatellitePosition.of(viewModel.uiState.value)!!.location.longitude, 1e-9)
        // One position for each of the three stored satellites.
        assertEquals(3, viewModel.uiState.value.positions!!.size)
    }

    @Test
    fun nextAndPreviousWrapAround() {
        store("ISS (ZARYA)", "AO-7", "NOAA 19")
        val viewModel = viewModel()
        val ids = viewModel.satellites.map { it.tle.catnum }
        // The first selection comes from the first pass; Next and Previous go from it in the list's order.
        val first = ids.indexOf(viewModel.selectedSatellite!!.tle.catnum)
        // false steps forward and true steps back, as the expected indices show; the modulo covers
        // a first selection at the end of the list.
        viewModel.selectAdjacentSatellite(false)
        assertEquals(ids[(first + 1) % ids.size], viewModel.selectedSatellite!!.tle.catnum)
        viewModel.selectAdjacentSatellite(true)
        assertEquals(ids[first], viewModel.selectedSatellite!!.tle.catnum)
        // Selecting the last satellite sets up the wrap cases: forward goes to the first, then
        // back goes to the last and then the one before it.
        SatelliteTrackerViewModel.selectSatellite(viewModel, viewModel.satellites.last())
        viewModel.selectAdjacentSatellite(false)
        assertEquals(ids.first(), viewModel.selectedSatellite!!.tle.catnum)
        viewModel.selectAdjacentSatellite(true)
        assertEquals(ids.last(), viewModel.selectedSatellite!!.tle.catnum)
        viewModel.selectAdjacentSatellite(true)
        assertEquals(ids[ids.size - 2], viewModel.selectedSatellite!!.tle.catnum)
        // The tracking state's selected id follows the view model's choice.
        assertEquals(ids[ids.size - 2], container.tracking.value.selectedId.value)
    }

    @Test
    fun aViewModelMadeBeforeTheDataStepsThroughIt() {
        // Made before store(), so it starts with no satellites and must take them up once they
        // arrive.
        val viewModel = viewModel()
        store("ISS (ZARYA)", "AO-7")
        runBlocking { container.tracking.value.refresh(container.settings.value.filterSettings.value) }
        // The station move in store may refresh too, and then only the later request publishes.
        waitUntil { container.tracking.value.satellites.value.size == 2 }
        // Stepping forward must land on the first satellite of the refreshed list.
        viewModel.selectAdjacentSatellite(false)
        assertEquals(container.tracking.value.satellites.value.first().tle.catnum, viewModel.selectedSatellite?.tle?.catnum)
    }

    @Test
    fun theGroundTrackSplitsAtTheAntimeridian() {
        store("ISS (ZARYA)")
        val viewModel = viewModel()
        // The ground track of the only stored set, starting at the epoch.
        runBlocking { viewModel.updateGroundTrack(viewModel.satellites.single(), GeoPosition(48.11, 11.61), Date(epoch)) }
        val segments = viewModel.uiState.value.track!!
        // Two orbits and more cross the antimeridian at least once.
        assertTrue(segments.size >= 2)
        for (segment in segments) {
            // Inside a segment no step jumps more than 180°, so no line runs across the whole map.
            segment.zipWithNext().forEach { (a, b) -> assertTrue(Math.abs(a.longitude - b.longitude) <= 180.0) }
        }
        for ((before, after) in segments.zipWithNext()) {
            // Each segment ends exactly at ±180° and the next starts at the opposite edge at the
            // same latitude, so the two halves meet.
            assertEquals(180.0, Math.abs(before.last().longitude), 0.0)
            assertEquals(-before.last().longitude, after.first().longitude, 0.0)
            assertEquals(before.last().latitude, after.first().latitude, 0.0)
        }
    }

    @Test
    fun theMapShowsTheTrackedSatellitesPanel() {
        store("ISS (ZARYA)")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity is built from the package's launcher intent and brought through setup
        // before a screen is shown.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        activity.show(Screen.of("Map"))
        idle()
        val shown = texts(activity.host)
        // The shown texts are the failure message, so a missing title can be read from the report.
        assertTrue(shown.toString(), shown.contains("ISS (ZARYA) (25544)"))
        for (label in listOf("Azimuth: ", "Elevation: ", "Altitude: ", "Distance: ", "Latitude: ", "Longitude: ", "QTH: ", "Phase: ")) {
            assertTrue(label, shown.any { it.startsWith(label) })
        }
        // Either countdown may be current, depending on whether a pass is under way.
        assertTrue(shown.any { it.startsWith("AOS in ") || it.startsWith("LOS in ") })
        // Another screen composes in its own group: none of the tracker's remembered state reaches it.
        activity.show(Screen.of("Passes"))
        idle()
        assertTrue(texts(activity.host).contains("[24 h]"))
    }

    @Test
    fun theRadarFollowsTheSelectedSatellitesPass() {
        store("ISS (ZARYA)")
        val activity = launch(Screen.of("Radar"))
        val deadline = System.currentTimeMillis() + 5_000
        // The Radar's data arrives after launch, so the texts are polled in real time for up to 5
        // s.
        while (!texts(activity.host).contains("ISS (ZARYA) (25544)") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        val shown = texts(activity.host)
        assertTrue(shown.toString(), shown.contains("ISS (ZARYA) (25544)"))
        assertTrue(shown.any { it.startsWith("AOS ") } && shown.any { it.startsWith("Elevation: ") })

        // The station moves during the visit: the Radar follows the pass from there.
        val now = System.currentTimeMillis()
        // The expected pass is predict4java's first pass from the new station that has not ended,
        // computed before the station is saved.
        val pass = PassPredictor(container.tracking.value.satellites.value.single().tle, GroundStationPosition(40.7128, -74.006, 0.0))
            .getPasses(Date(now), 24, true).first { it.endTime.time > now }
        container.settings.value.savePosition(40.7128, -74.006)
        val format = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
        waitUntil {
            // The first HH:mm:ss in the AOS line. It and the expected start are parsed with the
            // same format, so only the time of day is compared, within 5 s.
            val times = texts(activity.host).firstOrNull { it.startsWith("AOS ") }?.let { Regex("\\d\\d:\\d\\d:\\d\\d").find(it)?.value }
            times != null && Math.abs(format.parse(times)!!.time - format.parse(format.format(pass.startTime))!!.time) <= 5_000
        }
    }

    @Test
    fun theMapFollowsADataUpdateAndAStationMove() {
        store("ISS (ZARYA)", "AO-7", "NOAA 19")
        // The stored sets are written out in three-line form and the store is emptied, so the Map
        // starts without satellites and only the update can bring them back.
        val tles = (container.dataRepository.value as SatelliteRepository).store.tles().joinToString("\n") { "${it.name}\n${it.line1}\n${it.line2}" }
        (container.dataRepository.value as SatelliteRepository).store.replaceTles(emptyList())
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val body = if (exchange.requestURI.path == "/tle.txt") tles.toByteArray() else TrackingTest::class.java.getResource("/sources/transmitters.json")!!.readBytes()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
                exchange.close()
            }
            start()
        }
        val defaults = DefaultSources.tle to DefaultSources.satnogs
        DefaultSources.tle = mapOf("Amateur" to "http://127.0.0.1:${server.address.port}/tle.txt")
        DefaultSources.satnogs = mapOf("SatNOGS" to "http://127.0.0.1:${server.address.port}/transmitters.json")
        try {
            container.settings.value.savePosition(51.5074, -0.1278)
            val activity = launch(Screen.of("Map"))
            assertTrue(texts(activity.host).contains(app.getString(R.string.map_no_satellites)))
            activity.show(SettingsScreen)
            idle()
            // Clicks the update button; the Map is shown again at once, while the update may still
            // be running.
            find(activity.host) { it is Button && it.text == app.getString(R.string.prefs_data_update) }!!.performClick()
            // The Map opened during the update shows a satellite when it ends.
            activity.show(Screen.of("Map"))
            // A text ending in a closing parenthesis is the satellite title with its catalogue
            // number.
            waitUntil { texts(activity.host).any { it.endsWith(")") } }

            // The station moves while the Map shows: once the new passes are there, the same visit
            // shows the azimuth and the countdown from there.
            container.settings.value.savePosition(40.7128, -74.006)
            val newYork = GroundStationPosition(40.7128, -74.006, 0.0)
            // Reads the number from the title, so ISS (ZARYA) (25544) gives 25544, and returns the
            // tracked satellite with that number.
            fun shownSatellite() = texts(activity.host).first { it.endsWith(")") }.substringAfterLast('(').trimEnd(')').toInt()
                .let { catNum -> container.tracking.value.satellites.value.first { it.tle.catnum == catNum } }
            // Turns Azimuth: 123.4° into 123.4.
            fun shownAzimuth() = texts(activity.host).first { it.startsWith("Azimuth: ") }.removePrefix("Azimuth: ").trimEnd('°').toDouble()
            // Waits until the shown azimuth is within 1° of predict4java's azimuth from the new
            // station at this moment.
            waitUntil { Math.abs(Math.toDegrees(shownSatellite().getPosition(newYork, Date()).azimuth) - shownAzimuth()) <= 1.0 }
            val now = System.currentTimeMillis()
            val satellite = shownSatellite()
            val pass = PassPredictor(satellite.tle, newYork).getPasses(Date(now), 24, true).first { it.endTime.time > now }
            val countdown = texts(activity.host).first { it.startsWith("AOS in ") || it.startsWith("LOS in ") }
            // Drops the seven-character AOS in or LOS in prefix and folds the time into seconds:
            // 01:02:03 gives (1 × 60 + 2) × 60 + 3 = 3723.
            val seconds = countdown.substring(7).split(':').fold(0L) { total, part -> total * 60 + part.toLong() }
            // A pass not yet started must show AOS and a countdown to its start, a running one LOS
            // and a countdown to its end, within 5 s.
            val aos = pass.startTime.time > now
            assertEquals(if (aos) "AOS in " else "LOS in ", countdown.substring(0, 7))
            assertEquals(((if (aos) pass.startTime.time else pass.endTime.time) - now) / 1000.0, seconds.toDouble(), 5.0)
        } finally {
            server.stop(0)
            DefaultSources.tle = defaults.first
            DefaultSources.satnogs = defaults.second
        }
    }

    @Test
    @Config(shadows = [SocketRecorder::class])
    fun theRadarClosesItsRigLinkWhenLeft() {
        store("ISS (ZARYA)")
        (container.dataRepository.value as SatelliteRepository).store.replaceSatnogs(
            listOf(SatnogsTransmitter("a1", 25544, "Mode V/U FM", true, 437_800_000L, null, null, null, "FM", false)))
        container.settings.value.saveOther(OtherSettings(false, false, false, true, "00:11:22:33:44:55", "", "", "", ""))
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val activity = launch(Screen.of("Settings"))
        // Four visits in a row: each must open one new socket, and leaving the Radar must close
        // it, so none is connected at the end.
        for (visit in 1..4) {
            activity.show(RadarScreen)
            waitUntil { SocketRecorder.sockets.size == visit }
            // The rig answers the VFO and mode commands.
            shadowOf(SocketRecorder.sockets.last()).inputStreamFeeder.write(ByteArray(12) { byteArrayOf(-2, -2, -32, -92, -5, -3)[it % 6] })
            waitUntil { texts(activity.host).any { it.endsWith("437.800 MHz") } }
            // Only the current visit's socket may be open; those of earlier visits must be closed.
            assertEquals(1, SocketRecorder.sockets.count { it.isConnected })
            activity.show(SettingsScreen)
            idle()
        }
        assertEquals(0, SocketRecorder.sockets.count { it.isConnected })
    }

    /** Keeps each RFCOMM socket that the app makes. */
    @Implements(BluetoothDevice::class)
    class SocketRecorder : ShadowBluetoothDevice() {
        @RealObject
        private lateinit var device: BluetoothDevice

        @Implementation
        fun createInsecureRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket =
            reflector(Real::class.java, device).createInsecureRfcommSocketToServiceRecord(uuid).also { sockets.add(it) }

        @ForType(BluetoothDevice::class)
        interface Real {
            @Direct
            fun createInsecureRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket
        }

        companion object {
            /**
             * A static copy-on-write list, so other threads can add to it while the test reads it;
             * it holds the sockets of all visits.
             */
            val sockets = CopyOnWriteArrayList<BluetoothSocket>()
        }
    }

    /** Clicks a range button and waits until the passes are computed. */
    private fun chooseHours(activity: MainActivity, hours: Int): List<String> {
        // Range buttons show their hours in brackets, as in [72 h], which the trim reduces to 72
        // h.
        val button = find(activity.host) { it is Button && it.text.toString().trim('[', ']') == "$hours h" }!!
        button.performClick()
        val deadline = System.currentTimeMillis() + 20_000
        // A do-while, so the loop idles at least once after the click; the compute button showing
        // again, or 20 s passing, ends it.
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
        val activity = launch(Screen.of("Passes"))
        // A pass slot is a name, two spaces and a start and end time, such as AO-7  10:15 - 10:27.
        val slot = Regex(".+  \\d{2}:\\d{2} - \\d{2}:\\d{2}")
        val long = chooseHours(activity, 72)
        assertEquals(72, container.settings.value.filterSettings.value.hoursAhead)
        val short = chooseHours(activity, 6)
        assertEquals(6, container.settings.value.filterSettings.value.hoursAhead)
        assertTrue(short.contains("[6 h]"))
        val longSlots = long.count { slot.matches(it) }
        val shortSlots = short.count { slot.matches(it) }
        // At least one slot for 6 h, and fewer than for 72 h.
        assertTrue("$shortSlots < $longSlots", shortSlots in 1 until longSlots)
        // Each day's label comes before its passes: 72 hours span at least three days.
        val all = PassesContent.days(container.tracking.value.predictPasses(epoch, FilterSettings(72, 0)))
        assertTrue(all.size >= 3)
        // Grouping by day neither drops nor repeats a pass: the slots add up to the predicted
        // count.
        assertEquals(all.sumOf { (it as SatDay).slots.size }, container.tracking.value.predictPasses(epoch, FilterSettings(72, 0)).size)
    }

    @Test
    fun aFilterSavedInTheSettingsPredictsAgain() {
        store("ISS (ZARYA)", "AO-7", "NOAA 19")
        val now = System.currentTimeMillis()
        // Before the change no pass starts more than 24 h ahead.
        assertTrue(container.tracking.value.passes.value.none { it.startTime > now + 24 * 3_600_000L })
        // Saves a 72 h filter through the settings view model; tracking must predict again without
        // being asked.
        ViewModelInitializer(container, 6).invoke(MutableCreationExtras())
            .onAction(SettingsAction(SettingsAction.SAVE_FILTER, FilterSettings(72, 0)))
        waitUntil { container.tracking.value.passes.value.any { it.startTime > now + 48 * 3_600_000L } }
    }

    @Test
    fun onlyTheLatestRequestPublishesItsPasses() {
        store("ISS (ZARYA)", "AO-7", "NOAA 19")
        // Many sets make the 72 h prediction end well after the 6 h one that is asked for after it.
        val store = (container.dataRepository.value as SatelliteRepository).store
        val sets = store.tles()
        // Forty copies of the three sets, ids offset by 100,000 per copy, so copy 2 of 25544 is
        // 225544: 120 sets in all.
        store.replaceTles((0 until 40).flatMap { copy -> sets.map { it.copy(satelliteId = copy * 100_000 + it.satelliteId) } })
        val tracking = container.tracking.value
        val now = System.currentTimeMillis()
        runBlocking {
            // UNDISPATCHED runs the long request on this thread until it first suspends, so it is
            // asked for before the short one.
            val long = async(start = CoroutineStart.UNDISPATCHED) { tracking.refresh(FilterSettings(72, 0)) }
            val short = tracking.refresh(FilterSettings(6, 0))
            assertTrue(long.isActive) // the first request ends last
            assertTrue(long.await().any { it.startTime > now + 48 * 3_600_000L })
            // Identity, not equality: the published list is the very one the short request
            // returned.
            assertTrue(tracking.passes.value === short)
        }
        // Once both have ended, the published passes still lie within the 6 h window plus an hour.
        assertTrue(tracking.passes.value.isNotEmpty() && tracking.passes.value.all { it.startTime < now + 7 * 3_600_000L })
    }

    @Test
    fun thePassesHoldTheRunningPassAndNoneBeyondTheWindow() {
        store("ISS (ZARYA)", "AO-7", "NOAA 19")
        val tracking = container.tracking.value
        val running = tracking.predictPasses(epoch, FilterSettings(24, 0)).first()
        // The midpoint of the first pass within 24 h, so that pass is under way when the 6 h
        // prediction starts.
        val middle = (running.startTime + running.endTime) / 2
        val passes = tracking.predictPasses(middle, FilterSettings(6, 0))
        assertEquals(running.catNum, passes.first().catNum)
        assertEquals(running.startTime.toDouble(), passes.first().startTime.toDouble(), 60_000.0)
        // Every pass ends after the start and begins before the 6 h window closes.
        assertTrue(passes.all { it.endTime > middle && it.startTime < middle + 6 * 3_600_000L })
    }

    @Test
    fun passesWithoutSatellitesShowAnEmptyList() {
        // No sets are stored, so the list starts and stays empty.
        val activity = launch(Screen.of("Passes"))
        assertTrue(texts(activity.host).contains(app.getString(com.rtbishop.look4sat.bg7nta.R.string.passes_none)))
        chooseHours(activity, 12)
        assertTrue(texts(activity.host).contains(app.getString(com.rtbishop.look4sat.bg7nta.R.string.passes_none)))
    }
}
