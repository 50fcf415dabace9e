// Stand-in name for kotlin's CoroutineContext.plus; hands on to it.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SharedOps {
    private SharedOps() {}

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
