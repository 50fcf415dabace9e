package unnamed

import android.bluetooth.BluetoothSocket
import java.io.OutputStream

/** An Icom IC-705 driven by CI-V frames. */
class Ic705Radio : RadioDevice {
    constructor(link: OutputStream) : super(link)
    constructor(socket: BluetoothSocket) : super(socket)
}
