package unnamed

/** One three-line element set: the name line and the two element lines. */
data class TleRecord(val name: String, val line1: String, val line2: String, val satelliteId: Int)
