/*
 * An EdgeEffect that records the display density at construction and keeps a pullDistance field.
 * Every overridden pull, absorb and release callback resets that field to zero before delegating
 * to the platform behavior.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class DensityEdgeEffect extends EdgeEffect {
    public float pullDistance;
    public final float density;

    public DensityEdgeEffect(Context context) {
        super(context);
        // Density comes from the context's display metrics; multiplying by 1.0F leaves it
        // unchanged.
        this.density = LayoutHelpers.getDisplayMetrics(context).density * 1.0F;
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.pullDistance = 0.0F;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.pullDistance = 0.0F;
        super.onPull(deltaDistance);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0F;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0F;
        super.onRelease();
    }
}
