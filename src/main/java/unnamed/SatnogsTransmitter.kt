package unnamed

/** One SatNOGS transmitter of a satellite; frequencies in Hz, null where the source has none. */
data class SatnogsTransmitter(
    val uuid: String,
    val satelliteId: Int?,
    val description: String,
    val alive: Boolean,
    val downlinkLow: Long?,
    val downlinkHigh: Long?,
    val uplinkLow: Long?,
    val uplinkHigh: Long?,
    val mode: String?,
    val invert: Boolean,
)
