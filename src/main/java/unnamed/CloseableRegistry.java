/*
 * Holds named AutoCloseable resources in a CloseableStore, plus an unnamed collection, and closes
 * them when the owner is cleared. A resource stored under a name already in use makes the previous
 * one get closed, and any resource added after close is closed at once instead of stored. The
 * closed flag is read and written outside the lock, while map and collection access happens under
 * store.lock.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableRegistry {

    public final CloseableStore resources = new CloseableStore();

    public final void addCloseable(String str, AutoCloseable autoCloseable) {
        CloseableStore store = resources;
        if (store.closed) {
            // After close, a new resource is never kept, so nothing added late stays open.
            CloseableStore.closeQuietly(autoCloseable);
            return;
        }
        AutoCloseable old;
        synchronized (store.lock) {
            old = (AutoCloseable) store.keyed.put(str, autoCloseable);
        }
        // The displaced resource is closed after the lock is released.
        CloseableStore.closeQuietly(old);
    }

    public final void close() {
        CloseableStore store = resources;
        if (!store.closed) {
            // The flag is set before closing, so concurrent adds that see it close their own
            // resource.
            store.closed = true;
            synchronized (store.lock) {
                Iterator it = store.keyed.values().iterator();
                while (it.hasNext()) {
                    CloseableStore.closeQuietly((AutoCloseable) it.next());
                }
                Iterator it2 = (store.others).iterator();
                while (it2.hasNext()) {
                    CloseableStore.closeQuietly((AutoCloseable) it2.next());
                }
                // Only the unnamed collection is emptied; keyed entries stay mapped and remain
                // visible to getCloseable.
                store.others.clear();
            }
        }
        // Runs on every call, including repeat calls after the store is already closed.
        onCleared();
    }

    public final AutoCloseable getCloseable(String str) {
        CloseableStore store = resources;
        synchronized (store.lock) {
            return (AutoCloseable) store.keyed.get(str);
        }
    }

    public void onCleared() {
    }
}
