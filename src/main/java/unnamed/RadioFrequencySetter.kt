/*
 * Sets a radio's frequency by choosing the CAT or CI-V path from the kind. Each path builds its
 * command frame and sends it while holding the device's mutex, and the finally block releases the
 * mutex even if sending throws.
 */
package unnamed

import android.util.Log

/**
 * Sets the radio frequency (Hz). Kind 0 sends an FT-817 CAT command, kind 1 an
 * IC-705 CI-V command; both hold the radio's mutex and return the send result.
 */
class RadioFrequencySetter(private val kind: Int, private val hz: Long, private val target: RadioDevice) {
    /**
     * The kind must match the target's type, because invoke casts the target according to the
     * kind.
     */
    constructor(hz: Long, radio: Ft817Radio) : this(0, hz, radio)
    constructor(hz: Long, radio: Ic705Link) : this(1, hz, radio)

    suspend operator fun invoke(): Boolean = when (kind) {
        0 -> setFt817(this.target as Ft817Radio)
        else -> setIc705(this.target as Ic705Link)
    }

    private suspend fun setFt817(kl: Ft817Radio): Boolean {
        val self = this
        // Values above 999999990 return false before the mutex is taken, so nothing is sent and
        // there is nothing to unlock.
        if (self.hz > 999999990L) {
            Log.e("FT817", "setFrequency rejected: " + self.hz + " Hz exceeds FT-817 CAT limit 999999990")
            return false
        }
        kl.mutex.lock()
        return try {
            val bcdBytes = Ft817Cat.frequencyCommand(self.hz)
            kl.sendCommand(bcdBytes)
        } finally {
            kl.mutex.unlock(null)
        }
    }

    private suspend fun setIc705(ss: Ic705Link): Boolean {
        val self = this
        Log.d("IC705", "setFrequency: " + self.hz + "Hz")
        ss.mutex.lock()
        return try {
            // Command byte 5 goes before the BCD frequency digits, and CivCodec.frame wraps the
            // whole payload.
            val frame: ByteArray = CivCodec.frame(byteArrayOf(5, *CivCodec.frequencyToBcd(self.hz)))
            Log.d("IC705", "CMD setFreq → " + CivCodec.toHex(frame))
            ss.sendCommand(frame)
        } finally {
            ss.mutex.unlock(null)
        }
    }
}
