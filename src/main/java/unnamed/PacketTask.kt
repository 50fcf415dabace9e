package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** What the packet queue (RadioCoroutine kind 0) does with each packet. */
fun interface PacketHandler {
    suspend fun handle(packet: Any?)
}

/** One queued packet's task: the handler gets the packet while both flags are on. */
class PacketTask(
    private val item: Any?,
    private val handler: PacketHandler,
    private val first: State<Boolean>,
    private val second: State<Boolean>,
    private val kind: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (first.value && second.value) handler.handle(item)
    }
}
