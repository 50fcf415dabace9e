/*
 * Wraps platform WindowInsets. Consumption and the consumed check are delegated to the platform
 * object, and stable insets are cached lazily as InsetValues.
 */
package unnamed;

import android.view.WindowInsets;

public class ConsumedInsets extends BaseInsetsImpl {
    public InsetValues stableInsets;

    public ConsumedInsets(InsetsCompat insetsCompat, ConsumedInsets other) {
        super(insetsCompat, other);
        this.stableInsets = null;
        // The copy constructor takes over the other object's cached stable insets, which may still
        // be null.
        this.stableInsets = other.stableInsets;
    }

    public ConsumedInsets(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
        this.stableInsets = null;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        // Returns a fresh wrapper around the platform result instead of changing this one.
        return InsetsCompat.fromPlatform(this.platformInsets.consumeStableInsets(), null);
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.fromPlatform(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final InsetValues getStableInsets() {
        // Computed on the first request from the four platform stable-inset edges. It is then
        // reused until setStableInsets replaces it.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = InsetValues.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetValues insetValues) {
        this.stableInsets = insetValues;
    }
}
