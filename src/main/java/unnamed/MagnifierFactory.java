/*
 * Creates platform magnifiers for a view, either the default Magnifier or one configured through
 * Magnifier.Builder. Sizes and lengths are converted to pixels with the given density, and NaN
 * values keep the builder's defaults.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierProvider {
    public static final MagnifierFactory INSTANCE = new MagnifierFactory();

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final PlatformMagnifier create(View view, boolean useDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, DensityInfo density, float initialZoom) {
        // With useDefault set, every other parameter is ignored.
        if (useDefault) {
            return new MagnifierWrapper(new Magnifier(view));
        }
        long sizePx = density.toSize(size);
        float cornerRadiusPx = density.toPx(cornerRadius);
        float elevationPx = density.toPx(elevation);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // a packed pair of NaN floats marks an unspecified size
        if (sizePx != 9205357640488583168L) {
            // The width and height are unpacked from the high and low 32 bits of sizePx and
            // rounded to whole pixels.
            builder.setSize(Rounding.round(Float.intBitsToFloat((int) (sizePx >> 32))), Rounding.round(Float.intBitsToFloat((int) (sizePx & 4294967295L))));
        }
        // A NaN radius, elevation or zoom leaves that builder setting at its default.
        if (!Float.isNaN(cornerRadiusPx)) {
            builder.setCornerRadius(cornerRadiusPx);
        }
        if (!Float.isNaN(elevationPx)) {
            builder.setElevation(elevationPx);
        }
        if (!Float.isNaN(initialZoom)) {
            builder.setInitialZoom(initialZoom);
        }
        builder.setClippingEnabled(clippingEnabled);
        return new MagnifierWrapper(builder.build());
    }
}
