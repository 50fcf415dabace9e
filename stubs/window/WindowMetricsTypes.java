// Stand-ins for androidx.window's WindowMetrics (ComputedMetrics: the window's bounds and density)
// and the density (ScaleInfo) that the metrics calculator's factory takes.
package unnamed;

import android.graphics.Rect;

final class ComputedMetrics {
    final Rect bounds;
    final float density;

    ComputedMetrics(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}

final class ScaleInfo {
    final float density;

    ScaleInfo(float density) {
        this.density = density;
    }
}
