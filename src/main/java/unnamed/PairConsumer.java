/*
 * A callback that receives two coroutine context elements at once.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface PairConsumer {
    void accept(CoroutineContext.Element first, CoroutineContext.Element second);
}
