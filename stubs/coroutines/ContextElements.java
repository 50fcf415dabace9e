// Stand-in name for kotlinx.coroutines' Dispatchers.IO, the dispatcher for blocking work.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ContextElements {
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private ContextElements() {}
}
