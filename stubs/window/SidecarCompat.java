// Stand-in for androidx.window's SidecarCompat. No sidecar library is on this device, so it is
// never compatible and reports no features.
package unnamed;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public final class SidecarCompat {
    public SidecarCompat(Context context) {
    }

    public boolean isCompatible() {
        return false;
    }

    List<FoldFeature> features() {
        return Collections.emptyList();
    }
}
