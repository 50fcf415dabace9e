/*
 * Exposes either an upstream flow or a suspend function as a flow, chosen by switchId. Ids 0 to 3
 * collect the wrapped flow through a forwarding collector, and any other id runs the function
 * against a checked collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuspendLambdaWrapper(
    val switchId: Int,
    val wrapped: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (switchId) {
            0 -> {
                (wrapped as Flow<Any?>).collect(ForwardingCollector(collector, 0))
            }
            1 -> {
                (wrapped as Flow<Any?>).collect(ForwardingCollector(collector, 1))
            }
            // Ids 2 and 3 pass flags 3 and 4, not their own values.
            2 -> {
                (wrapped as Flow<Any?>).collect(ForwardingCollector(collector, 3))
            }
            3 -> {
                (wrapped as Flow<Any?>).collect(ForwardingCollector(collector, 4))
            }
            else -> {
                // The checked collector is bound to the current coroutine context and is released
                // in the finally block, even when the function throws or is cancelled.
                val scope = CheckedCollector(collector, coroutineContext)
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        (wrapped as SuspendFunction).invoke(scope, continuation)
                    }
                } finally {
                    scope.release()
                }
            }
        }
    }
}
