// Stand-ins for what TaskCoroutine starts its block through: the host's runner (case 0 hands it the
// block and the captured payload) and dispatcher (case 1 dispatches a task that runs the block in
// the start scope, keeping what it made in a local holder).
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

fun interface TaskBlock {
    fun run(scope: CoroutineScope?): Any?
}

class TaskHost(val runner: (TaskBlock, Any?) -> Any?, val dispatcher: TaskDispatcher)

fun interface TaskDispatcher {
    fun dispatch(task: Runnable)
}

class DispatchedBlock(
    private val local: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val host: TaskHost,
    private val block: TaskBlock,
    val kind: Int,
) : Runnable {
    override fun run() {
        local.element = block.run(scope)
    }
}
