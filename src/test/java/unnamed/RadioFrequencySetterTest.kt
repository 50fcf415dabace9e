/*
 * Checks the bytes each supported radio receives when a frequency is set, the upper frequency
 * limit, and that the radio's mutex is released even when writing to the link throws.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RadioFrequencySetterTest {
    /** An IC-705 whose link is this stream. */
    private fun ic705(link: OutputStream) = Ic705Link("", RuntimeEnvironment.getApplication().getSystemService(android.bluetooth.BluetoothManager::class.java)!!)
        .apply { output = link }

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun ft817GetsTheCatSetFrequencyCommand() = runBlocking {
        val link = ByteArrayOutputStream()
        assertTrue(RadioFrequencySetter(145_800_000L, Ft817Radio(link)).invoke())
        // 145.8 MHz becomes 14580000 in 10 Hz units, packed two decimal digits per byte with the
        // most significant first, followed by command byte 0x01.
        assertArrayEquals(bytes(0x14, 0x58, 0x00, 0x00, 0x01), link.toByteArray())
    }

    @Test
    fun ic705GetsTheCivFrameOfCommand5() = runBlocking {
        val link = ByteArrayOutputStream()
        assertTrue(RadioFrequencySetter(145_800_000L, ic705(link)).invoke())
        // The frame is preamble FE FE, two address bytes, command 0x05, the frequency as five BCD
        // bytes with the lowest digit pair first, and terminator FD.
        val frame = bytes(0xFE, 0xFE, 0xA4, 0xE0, 0x05, 0x00, 0x00, 0x80, 0x45, 0x01, 0xFD)
        assertArrayEquals(frame, link.toByteArray())
        assertEquals("FE FE A4 E0 05 00 00 80 45 01 FD", CivCodec.toHex(frame))
        assertArrayEquals(bytes(0x90, 0x78, 0x56, 0x34, 0x12), CivCodec.frequencyToBcd(1_234_567_890L))
    }

    @Test
    fun ft817LimitRefusesWithoutTakingTheLock() = runBlocking {
        val link = ByteArrayOutputStream()
        val radio = Ft817Radio(link)
        radio.mutex.lock(this)
        // 999,999,991 Hz is refused while the test holds the mutex, and false comes back inside
        // the two-second timeout. The range check therefore runs before locking, and nothing is
        // written.
        assertFalse(withTimeout(2_000) { RadioFrequencySetter(999_999_991L, radio).invoke() })
        assertEquals(0, link.size())
        radio.mutex.unlock(this)
        // 999,999,990 Hz is the highest value that fits eight BCD digits in 10 Hz units.
        assertTrue(RadioFrequencySetter(999_999_990L, radio).invoke())
        assertArrayEquals(bytes(0x99, 0x99, 0x99, 0x99, 0x01), link.toByteArray())
    }

    @Test
    fun mutexIsFreeAfterSendingThrows() = runBlocking {
        val broken = object : OutputStream() {
            override fun write(b: Int) = throw IOException("link lost")
        }
        for (radio in listOf<RadioDevice>(Ft817Radio(broken), ic705(broken))) {
            val setter = if (radio is Ft817Radio) RadioFrequencySetter(7_074_000L, radio)
                else RadioFrequencySetter(7_074_000L, radio as Ic705Link)
            try {
                setter.invoke()
                fail("the link failure must reach the caller")
            } catch (expected: IOException) {
                assertFalse(radio.mutex.isLocked)
            }
        }
    }
}
