// Stand-ins for the library types that AudioSpectrumCollector's other collectors (a selection
// flag, the pruning of a keyed list and a scatter map, kotlinx's undispatched forwarding) read.
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class SelectionInput(@JvmField val source: SnapshotSource, @JvmField val selection: State<Any?>)

fun interface SnapshotSource {
    fun snapshot(): Any?
}

class ObservableList {
    @JvmField
    val items: MutableList<Any?> = ArrayList()

    fun remove(item: Any?): Boolean = items.remove(item)
}

/** Compose's scatter map layout: one metadata byte per slot (under 128 when occupied) and the keys. */
class KeyedFloatMap(@JvmField val capacity: Int) {
    @JvmField
    val metadata = LongArray((capacity + 15) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }

    @JvmField
    val keys = arrayOfNulls<Any?>(capacity)

    @JvmField
    var size = 0
}

class ItemId

data class ItemKey(val id: ItemId)

/** Emits each value it gets to the collector (the kind is the merged lambda's). */
class ForwardingLambda(val kind: Int, val continuation: Any?, private val collector: FlowCollector<Any?>) {
    suspend fun invoke(value: Any?) = collector.emit(value)
}
