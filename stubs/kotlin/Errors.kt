// Stand-in name for kotlin-stdlib's error(message): throws IllegalStateException with the message.
package unnamed

object Errors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
