// Stand-in for Compose's rememberCoroutineScope holder: the coroutine scope of the composition.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeRef {
    public final CoroutineScope coroutineScope;

    public CoroutineScopeRef(CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }
}
