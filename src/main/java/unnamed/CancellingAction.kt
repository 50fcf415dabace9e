package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CancellingAction(
    private val action: suspend (Any?) -> Unit,
    private val argument: Any?,
    private val context: CoroutineScope,
    private val kind: Int,
) {
    suspend fun run() {
        // The action finishes before the scope is cancelled. Kind 0 cancels it with
        // ActionFinishedSignal and every other kind with ActionEndedSignal.
        action(argument)
        when (kind) {
            0 -> context.cancel(ActionFinishedSignal())
            else -> context.cancel(ActionEndedSignal())
        }
    }
}
