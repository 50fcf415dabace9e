package unnamed

/** Where satellite data comes from: a custom TLE or SatNOGS address replaces the defaults when on. */
data class SourceSettings(
    val customTleEnabled: Boolean = false,
    val customTleUrl: String = "",
    val customSatnogsEnabled: Boolean = false,
    val customSatnogsUrl: String = "",
)
