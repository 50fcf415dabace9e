package unnamed;

import java.io.Closeable;

/**
 * Abstract dispatcher base that callers can also release through close().
 */
public abstract class CloseableBase extends DispatcherBase implements Closeable {
   static {
      DispatcherBase.KEY.getClass();
   }
}
