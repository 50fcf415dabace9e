// Stand-in for androidx.window's WindowInfoTracker: the fold features of the window, through the
// backend, after the decorator.
package unnamed;

import android.content.Context;
import java.util.List;

public final class InfoTracker {
    private final MetricsCalculator calculator;
    private final WindowBackend backend;
    private final SuspendPredicate decorator;

    public InfoTracker(MetricsCalculator calculator, WindowBackend backend, SuspendPredicate decorator) {
        this.calculator = calculator;
        this.backend = backend;
        this.decorator = decorator;
    }

    /** The features that lie inside the window. */
    public List<FoldFeature> features(Context context) {
        InfoTracker tracker = (InfoTracker) decorator.invoke(this);
        android.graphics.Rect window = calculator.currentBounds(context);
        List<FoldFeature> features = new java.util.ArrayList<>();
        for (FoldFeature feature : tracker.backend.features(context)) {
            if (window.contains(feature.bounds.toRect())) {
                features.add(feature);
            }
        }
        return features;
    }
}
