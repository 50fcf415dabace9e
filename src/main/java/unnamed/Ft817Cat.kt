package unnamed

/** Yaesu FT-817 CAT commands: four parameter bytes, then the opcode. */
object Ft817Cat {
    private const val SET_FREQUENCY: Byte = 0x01

    /** The frequency in 10 Hz steps as eight packed-BCD digits, most significant first. */
    fun frequencyCommand(hz: Long): ByteArray {
        val digits = String.format("%08d", hz / 10)
        val command = ByteArray(5)
        for (i in 0 until 4) {
            command[i] = ((digits[2 * i] - '0') shl 4 or (digits[2 * i + 1] - '0')).toByte()
        }
        command[4] = SET_FREQUENCY
        return command
    }
}
