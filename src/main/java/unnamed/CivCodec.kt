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

    /** A frame of one command byte and one data byte. */
    fun encode(command: Byte, data: Byte): ByteArray = frame(byteArrayOf(command, data))

    fun hex(bytes: ByteArray): String = toHex(bytes)

    /** The CI-V operating mode codes (command 06) by mode name. */
    val modes: Map<String, Byte> = mapOf(
        "LSB" to 0x00, "USB" to 0x01, "AM" to 0x02, "CW" to 0x03, "RTTY" to 0x04, "FM" to 0x05, "WFM" to 0x06,
        "CW-R" to 0x07, "RTTY-R" to 0x08, "DV" to 0x17,
    ).mapValues { it.value.toByte() }
}
