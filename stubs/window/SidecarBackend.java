// Stand-in for androidx.window's SidecarWindowBackend: the features that the sidecar reports, or
// none without a sidecar.
package unnamed;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class SidecarBackend implements WindowBackend {
    public static volatile SidecarBackend instance;
    public static final ReentrantLock LOCK = new ReentrantLock();

    private final SidecarCompat sidecar;

    public SidecarBackend(SidecarCompat sidecar) {
        this.sidecar = sidecar;
    }

    @Override
    public List<FoldFeature> features(Context context) {
        return sidecar == null ? Collections.emptyList() : sidecar.features();
    }
}
