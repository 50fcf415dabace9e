package unnamed

import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * An Icom IC-705 driven by CI-V frames over Bluetooth RFCOMM (the serial port profile) at its
 * address. RadioCoroutine connects it and sets its mode; RadioFrequencySetter sets its frequency.
 */
class Ic705Link(@JvmField val address: String, @JvmField val bluetoothManager: BluetoothManager) : RadioDevice(null) {
    @JvmField
    var connected = false

    @JvmField
    val uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    @JvmField
    var socket: BluetoothSocket? = null

    @JvmField
    var input: InputStream? = null

    /**
     * Sends a frame and waits up to a second for the radio's answer: true for OK (FB), false for
     * NG (FA) or none. Frames that are not addressed to the controller (an echo) are skipped. The
     * caller holds the mutex.
     */
    suspend fun sendAndAwait(bytes: ByteArray): Boolean = withContext(Dispatchers.IO) {
        sendCommand(bytes)
        val replies = input ?: return@withContext false
        val frame = ByteArrayOutputStream()
        val deadline = System.currentTimeMillis() + REPLY_TIMEOUT_MS
        while (System.currentTimeMillis() < deadline) {
            if (replies.available() == 0) {
                delay(10)
                continue
            }
            val next = replies.read()
            if (next < 0) break
            frame.write(next)
            if (next == 0xFD) {
                val reply = frame.toByteArray()
                frame.reset()
                if (reply.size >= 6 && reply[2] == CivCodec.CONTROLLER_ADDRESS && reply[3] == CivCodec.RADIO_ADDRESS) {
                    return@withContext reply[4] == 0xFB.toByte()
                }
            }
        }
        false
    }

    companion object {
        private const val REPLY_TIMEOUT_MS = 1_000L
    }
}
