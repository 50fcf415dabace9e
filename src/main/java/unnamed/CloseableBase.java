/*
 * Abstract coroutine dispatcher that subclasses must also make closeable.
 */
package unnamed;

import java.io.Closeable;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CloseableBase extends CoroutineDispatcher implements Closeable {
   static {
      CoroutineDispatcher.Key.getClass();
   }
}
