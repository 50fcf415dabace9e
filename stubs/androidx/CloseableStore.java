// Stand-in for the resources that androidx.lifecycle's ViewModel keeps to close when it is cleared
// (its internal ViewModelImpl): the keyed ones, the others, their lock, and whether it is closed.
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CloseableStore {
    final Object lock = new Object();
    final Map keyed = new LinkedHashMap();
    final Set others = new LinkedHashSet();
    volatile boolean closed;

    /** Closes a resource; a failure to close is thrown on as unchecked. */
    static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
