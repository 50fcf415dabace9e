// Stand-in name for the library functions that R8 merged under one name; each hands on to the
// real one: kotlinx.coroutines' delay.
package unnamed

object CommonUtils {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
