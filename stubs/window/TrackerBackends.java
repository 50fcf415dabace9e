// Stand-in for androidx.window's extension backend. This device has no window extensions, so the
// lazy backend is null and the sidecar backend is used.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TrackerBackends {
    private TrackerBackends() {}

    public static final Lazy EXTENSION_BACKEND = LazyKt.lazy(() -> null);
}
