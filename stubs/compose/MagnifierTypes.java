// Stand-ins for Compose foundation's magnifier: MagnifierProvider (PlatformMagnifierFactory),
// PlatformMagnifier and MagnifierWrapper (the platform android.widget.Magnifier), and Rounding
// (kotlin's roundToInt).
package unnamed;

import android.view.View;
import android.widget.Magnifier;

interface MagnifierProvider {
    boolean isSupported();

    PlatformMagnifier create(View view, boolean useDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled,
            DensityInfo density, float initialZoom);
}

interface PlatformMagnifier {
    void dismiss();
}

final class MagnifierWrapper implements PlatformMagnifier {
    final Magnifier magnifier;

    MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void dismiss() {
        magnifier.dismiss();
    }
}

final class Rounding {
    private Rounding() {}

    /**
     * NaN gives 0 here, unlike Kotlin's roundToInt, which throws.
     */
    static int round(float value) {
        return Math.round(value);
    }
}
