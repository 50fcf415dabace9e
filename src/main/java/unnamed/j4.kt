package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class j4(
    private val action: suspend (Any?) -> Unit,
    private val argument: Any?,
    private val context: CoroutineScope,
    private val kind: Int,
) {
    suspend fun run() {
        val self = this
        // The action finishes before the scope is cancelled. Kind 0 cancels it with
        // ActionFinishedSignal and every other kind with ActionEndedSignal.
        self.action(self.argument)
        when (self.kind) {
            0 -> self.context.cancel(ActionFinishedSignal())
            else -> self.context.cancel(ActionEndedSignal())
        }
    }
}
