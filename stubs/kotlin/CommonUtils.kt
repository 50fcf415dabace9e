// Stand-in name for the library functions that R8 merged under one name; each hands on to the
// real one: kotlinx.coroutines' delay, Intrinsics.areEqual, Compose's
// findRootCoordinates.
package unnamed

object CommonUtils {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** Intrinsics.areEqual. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** Compose's findRootCoordinates: the outermost coordinates of a layout. */
    @JvmStatic
    fun findRoot(coordinates: Coordinates): Coordinates {
        var root = coordinates
        while (true) {
            root = root.parentCoordinates() ?: return root
        }
    }
}
