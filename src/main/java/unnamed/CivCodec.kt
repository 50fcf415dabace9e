package unnamed

/** Icom CI-V frames: FE FE, radio address, controller address, command and data, FD. */
object CivCodec {
    const val RADIO_ADDRESS: Byte = 0xA4.toByte()
    const val CONTROLLER_ADDRESS: Byte = 0xE0.toByte()

    fun frame(payload: ByteArray): ByteArray =
        byteArrayOf(0xFE.toByte(), 0xFE.toByte(), RADIO_ADDRESS, CONTROLLER_ADDRESS) + payload + 0xFD.toByte()

    /** Ten BCD digits in five bytes, the least significant pair first. */
    fun frequencyToBcd(hz: Long): ByteArray {
        var rest = hz
        return ByteArray(5) {
            val low = rest % 10
            val high = rest / 10 % 10
            rest /= 100
            (high shl 4 or low).toByte()
        }
    }

    fun toHex(bytes: ByteArray): String = bytes.joinToString(" ") { "%02X".format(it.toInt() and 0xFF) }
}
