// Stand-in name for kotlin-stdlib's error(message) and check(false), and compiled code's unreachable
// when branch.
package unnamed

object Errors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Compose runtime's composeRuntimeError: an IllegalStateException with the message. */
    @JvmStatic
    fun runtimeError(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. $message")

    /** checkNotNull(value) { message }: an IllegalStateException with the message. */
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** require(...) { message }: an IllegalArgumentException with the message. */
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** check(false): an IllegalStateException with the default message. */
    @JvmStatic
    fun illegalState(): Nothing = throw IllegalStateException("Check failed.")

    /** A when branch that compiled code never expects to reach. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
