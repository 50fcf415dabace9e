/*
 * Covers the IC-705 link and the radio coroutines built on it. The tests connect over a shadowed
 * Bluetooth socket and put the rig in VFO mode, write mode frames, check which pass a pass
 * scheduler follows, and drain a packet queue. RadioCoroutine is built with a different argument
 * list in each test.
 */
package unnamed

import android.bluetooth.BluetoothManager
import com.github.amsacode.predict4java.SatelliteFactory
import com.github.amsacode.predict4java.TLE
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RadioTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(BluetoothManager::class.java)!!
    /**
     * The reply a rig sends back: the addresses are swapped relative to outgoing frames and the
     * body is 0xFB.
     */
    private val ok = byteArrayOf(0xFE.toByte(), 0xFE.toByte(), 0xE0.toByte(), 0xA4.toByte(), 0xFB.toByte(), 0xFD.toByte())

    private fun frame(vararg bytes: Int) = ByteArray(bytes.size) { bytes[it].toByte() }

    @Test
    fun connectPutsTheRigInVfoModeAndFailsWithoutAnAdapterOrAddress() = runBlocking {
        shadowOf(manager.adapter).setEnabled(true)
        val link = Ic705Link("00:11:22:33:44:55", manager)
        val connecting = async(Dispatchers.IO) { RadioCoroutine(2, link).invoke(this) }
        // The socket exists only once the connecting coroutine has opened it, so the test polls
        // before feeding the reply.
        while (link.socket == null) delay(5)
        shadowOf(link.socket).inputStreamFeeder.write(ok)
        assertEquals(true, connecting.await())
        val sink = shadowOf(link.socket).outputStreamSink
        // Command 0x07 with data 0x00 is the frame that selects VFO mode.
        assertArrayEquals(frame(0xFE, 0xFE, 0xA4, 0xE0, 0x07, 0x00, 0xFD), ByteArray(sink.available()).also { sink.read(it) })

        // A malformed or empty address, or a disabled adapter, fails without opening a socket.
        for (address in listOf("not an address", "")) {
            val unknown = Ic705Link(address, manager)
            assertEquals(false, RadioCoroutine(2, unknown).invoke(this))
            assertEquals(null, unknown.socket)
        }
        shadowOf(manager.adapter).setEnabled(false)
        val off = Ic705Link("00:11:22:33:44:66", manager)
        assertEquals(false, RadioCoroutine(2, off).invoke(this))
        assertEquals(null, off.socket)
    }

    @Test
    fun setModeWritesTheModeFrameAndRefusesAnUnknownMode() = runBlocking {
        val link = Ic705Link("00:11:22:33:44:55", manager)
        val written = ByteArrayOutputStream()
        link.output = written
        link.input = ByteArrayInputStream(ok)
        // Lower-case "usb" is accepted and written as command 0x06, data 0x01. An unknown name
        // returns false before anything is written.
        assertEquals(true, RadioCoroutine("usb", link, 3).invoke(this))
        assertArrayEquals(frame(0xFE, 0xFE, 0xA4, 0xE0, 0x06, 0x01, 0xFD), written.toByteArray())
        written.reset()
        assertEquals(false, RadioCoroutine("SSTV", link, 3).invoke(this))
        assertEquals(0, written.size())
    }

    @Test
    fun passFollowMovesOnAfterLosToTheSameSatelliteFirstAndRefreshesEachTick() = runBlocking {
        val lines = RadioTest::class.java.getResource("/sources/amateur.txt")!!.readText().lines()
        fun satellite(name: String) = lines.indexOf(name).let { SatelliteFactory.createSatellite(TLE(arrayOf(name, lines[it + 1], lines[it + 2]))) }
        val iss = satellite("ISS (ZARYA)")
        val other = satellite("AO-7")
        val now = System.currentTimeMillis()
        // The ISS's current pass ends 1.5 s from now, AO-7's pass starts at 1.6 s and the next ISS
        // pass at 1.7 s. Following the ISS after loss of signal therefore skips the earlier AO-7
        // pass.
        val first = OrbitalPass(iss, now - 60_000, now + 1_500, 40.0, false)
        val otherNext = OrbitalPass(other, now + 1_600, now + 60_000, 30.0, false)
        val sameNext = OrbitalPass(iss, now + 1_700, now + 60_000, 20.0, false)
        val passes = MutableStateFlow(listOf(first, otherNext, sameNext))
        val container = (app as com.rtbishop.look4sat.MainApplication).appContainer()
        // The selection pairs the ISS catalogue number with the current time.
        val scheduler = PassScheduler(PassState(passes, MutableStateFlow(iss.tle.catnum to now)), container.tracking.value, container.settings.value, null)
        val seen = mutableListOf<FollowedPass>()
        val job = launch(Dispatchers.Default) { RadioCoroutine(5, scheduler).invoke(this) }
        val watch = launch(Dispatchers.Default) { scheduler.followed.collect { if (it != null) synchronized(seen) { seen.add(it) } } }
        // Three and a half seconds span the end of the first pass. At least three emissions show
        // that the followed pass is published again on each tick.
        delay(3_500)
        job.cancel()
        watch.cancel()
        assertEquals(first, seen.first().pass)
        assertEquals(sameNext, seen.last().pass)
        assertTrue(seen.size >= 3)
    }

    @Test
    fun thePacketQueueRunsATaskPerItemAndTakesTheNextOneWhenItemsWait() = runBlocking {
        val on = MutableValue(true)
        suspend fun drain(send: suspend (Channel<Any?>) -> Unit): List<Any?> {
            val handled = mutableListOf<Any?>()
            // Unlimited capacity lets the sender enqueue everything without suspending. Closing
            // the channel lets the consumer finish, and coroutineScope waits for it before
            // returning.
            val channel = Channel<Any?>(Channel.UNLIMITED)
            coroutineScope {
                launch { RadioCoroutine(channel, PacketHandler { handled.add(it) }, on, on, 0).invoke(this) }
                send(channel)
                channel.close()
            }
            return handled
        }
        // Yielding twice after each send lets the consumer take the items one by one. When all
        // three are sent before it runs, only 2 and 3 are handled.
        assertEquals(listOf(1, 2, 3), drain { channel -> for (item in 1..3) { channel.send(item); yield(); yield() } })
        assertEquals(listOf(2, 3), drain { channel -> for (item in 1..3) channel.send(item) })
    }
}
