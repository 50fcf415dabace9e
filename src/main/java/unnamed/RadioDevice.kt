package unnamed

import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.sync.Mutex

/** A rig on a link: commands are written to its stream while the holder has the mutex. */
abstract class RadioDevice(@JvmField var output: OutputStream?) {
    /** A rig reached over a Bluetooth serial socket. */
    constructor(socket: BluetoothSocket) : this(socket.outputStream)

    val mutex = Mutex()

    /** Writes one command; true once it is on the link. Throws when the link fails or is not there. */
    fun sendCommand(bytes: ByteArray): Boolean {
        val link = output ?: throw IOException("the rig is not connected")
        link.write(bytes)
        link.flush()
        return true
    }
}
