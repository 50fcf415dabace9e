// Stand-in name for kotlin-stdlib's error(message) and compiled code's unreachable when branch.
package unnamed

object Errors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** A when branch that compiled code never expects to reach. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
