// Stand-in name for Material 3's CircularProgressIndicator: an indeterminate ProgressBar.
package unnamed;

import android.widget.ProgressBar;

public final class ProgressIndicators {
    private ProgressIndicators() {}

    public static void circular(UiModifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, UiComposer composer, int changed, int defaults) {
        // Color, stroke, track, cap and gap are ignored here, unlike Material 3, which draws with
        // them; only an indeterminate ProgressBar appears.
        ProgressBar view = new ProgressBar(composer.context);
        view.setIndeterminate(true);
        composer.emit(view, modifier);
    }

    public static void circular(UiModifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            UiComposer composer, int changed) {
        circular(modifier, color, 0f, trackColor, strokeCap, gapSize, composer, changed, 0);
    }

    /** A determinate indicator: a horizontal ProgressBar at progress (0 to 1) of its producer. */
    public static void determinate(Producer progress, UiModifier modifier, long color, long trackColor, int strokeCap,
            float gapSize, SuspendPredicate drawStopIndicator, UiComposer composer, int changed) {
        ProgressBar view = new ProgressBar(composer.context, null, android.R.attr.progressBarStyleHorizontal);
        view.setMax(1000);
        view.setProgress(Math.round(((Number) progress.invoke()).floatValue() * 1000));
        composer.emit(view, modifier);
    }
}
