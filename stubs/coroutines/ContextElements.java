// Stand-in name for kotlinx.coroutines' Dispatchers.IO, the dispatcher for blocking work, and the
// count of a context's elements that its thread-context handling keeps.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ContextElements {
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private ContextElements() {}

    public static Object countOf(kotlin.coroutines.CoroutineContext context) {
        return context.fold(0, (count, element) -> count + 1);
    }
}
