// Stand-in for a Kotlin suspend lambda with a CoroutineScope receiver, as LaunchedEffect takes it:
// invoked with the scope and a continuation.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendBlock extends Function2<Object, Object, Object> {
}
