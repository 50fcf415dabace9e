// Names that recovered Kotlin code gives real classes: LazyValue is kotlin's Lazy, ValueSerializer
// kotlinx.serialization's KSerializer, ValueProvider Compose's State, CoroutineContinuation a
// continuation, FlowSource a kotlinx flow.
package unnamed

typealias LazyValue = Lazy<Any?>

typealias ValueSerializer = kotlinx.serialization.KSerializer<*>

typealias ValueProvider = androidx.compose.runtime.State<Any?>

typealias CoroutineContinuation = kotlin.coroutines.Continuation<*>

typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
