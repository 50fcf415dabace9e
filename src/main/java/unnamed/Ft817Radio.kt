package unnamed

import android.bluetooth.BluetoothSocket
import java.io.OutputStream

/** A Yaesu FT-817 driven by CAT commands. */
class Ft817Radio : RadioDevice {
    constructor(link: OutputStream) : super(link)
    constructor(socket: BluetoothSocket) : super(socket)
}
