// Stand-in name for the library functions that R8 merged under one name: kotlinx.coroutines'
// launch (handing on to it), Compose's Offset.round and findRootCoordinates, and a debug log line
// (android.util.Log).
package unnamed

object CommonUtils {
    /** launch(context, start, block) with the defaults that mask leaves out. */
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: SuspendBlock, mask: Int) =
        Coroutines.launch(scope, context, block, mask)

    /** Compose's Offset.round(): packed float x and y to packed ints. */
    @JvmStatic
    fun round(offset: Long): Long {
        val x = Math.round(java.lang.Float.intBitsToFloat((offset shr 32).toInt()))
        val y = Math.round(java.lang.Float.intBitsToFloat(offset.toInt()))
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun log(message: String) = android.util.Log.d("CwDecoder", message)

    /** Compose's findRootCoordinates: the outermost coordinates of a layout. */
    @JvmStatic
    fun findRoot(coordinates: Coordinates): Coordinates {
        var root = coordinates
        while (true) {
            root = root.parentCoordinates() ?: return root
        }
    }
}
