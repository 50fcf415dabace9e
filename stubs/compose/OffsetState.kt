// Stand-ins for a Compose node that holds an animated offset (OffsetNode, its state) and the
// offset's Animatable (OffsetState: the offset as two floats packed in a long; snapTo, called with
// the continuation, moves it at once).
package unnamed

import kotlin.coroutines.Continuation

class OffsetNode(@JvmField val state: OffsetState) : ModifierNode(0)

class OffsetState {
    @JvmField
    var value = 0L

    companion object {
        @JvmStatic
        fun snapTo(state: OffsetState, packed: Long, continuation: Continuation<*>): Any? {
            state.value = packed
            return Unit
        }
    }
}
