// Stand-ins for kotlinx.coroutines' flow collectors that SuspendLambdaWrapper wraps around the one it
// is given: ForwardingCollector hands each value on (the operator's mode is the merged class's), and
// CheckedCollector (kotlinx's SafeCollector, internal) hands values on under the collecting context
// until it is released.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(private val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

class CheckedCollector(private val downstream: FlowCollector<Any?>, val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow invariant is violated: emission after the collector was released" }
        downstream.emit(value)
    }

    fun release() {
        released = true
    }
}
