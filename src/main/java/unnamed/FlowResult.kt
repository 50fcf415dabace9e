package unnamed

/** How a QRZ grid look-up for a log entry ended. */
sealed class FlowResult

/** The grid that QRZ gives for the callsign. */
data class FlowValue(@JvmField val value: String) : FlowResult()

/** QRZ answered, but not with a grid: the cookie no longer signs in, or the page has none. */
object FlowRejected : FlowResult()

/** QRZ could not be reached. */
data class FlowError(@JvmField val message: String) : FlowResult()

/** The look-up was cancelled before it ended. */
object FlowCancelled : FlowResult()
