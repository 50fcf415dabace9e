/*
 * Wraps a TaskBlock for one of two jobs. Case 0 passes the block and its stored payload to
 * host.runner. Any other index treats payload as the CoroutineScope given to invoke and dispatches
 * a DispatchedBlock on host.dispatcher.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class TaskCoroutine(
    private val host: TaskHost,
    private val block: TaskBlock,
    private var payload: Any?,
    private val caseIndex: Int
) {
    suspend operator fun invoke(receiver: CoroutineScope): Any? = create(receiver).invokeSuspend(Unit)

    // Case 0 keeps its captured payload; case 1 takes the scope it is started with.
    fun create(input: Any?): TaskCoroutine =
        TaskCoroutine(host, block, if (caseIndex == 0) payload else input, caseIndex)

    suspend fun invokeSuspend(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                host.runner.invoke(block, payload)
            }

            else -> {
                // The cast succeeds because create stored the invoke receiver here for non-zero
                // cases.
                val scope = this.payload as CoroutineScope
                val localNode = Ref.ObjectRef<Any?>()
                val dispatcher = host.dispatcher
                dispatcher.dispatch(DispatchedBlock(localNode, scope, host, block, 0))
            }
        }
        return Unit
    }
}
