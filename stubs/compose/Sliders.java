// Stand-in for Material 3's Slider: a SeekBar over the range in whole steps; moving it calls
// onValueChange with the new value. The SeekBar stays from pass to pass, so a drag goes on to where
// it is let go.
package unnamed;

import android.widget.SeekBar;

public final class Sliders {
    private static final int SLIDER = 0x51d3;

    private Sliders() {}

    public static void slider(float value, SuspendPredicate onValueChange, UiModifier modifier, boolean enabled, SliderRange range,
            int steps, Object onValueChangeFinished, Object colors, UiComposer composer, int changed, int defaults) {
        Track track = composer.keep(SLIDER, () -> new Track(new SeekBar(composer.context)));
        track.onValueChange = onValueChange;
        track.start = range.start;
        int max = Math.round(range.endInclusive - range.start);
        if (track.view.getMax() != max) {
            track.view.setMax(max);
        }
        int progress = Math.round(value - range.start);
        if (track.view.getProgress() != progress) {
            track.view.setProgress(progress);
        }
        composer.emit(track.view, SizeModifiers.fillMaxWidth(modifier == null ? BaseModifier.empty : modifier, 1f));
    }

    /** A slider's view and what a move calls. */
    private static final class Track implements SeekBar.OnSeekBarChangeListener {
        final SeekBar view;
        SuspendPredicate onValueChange;
        float start;

        Track(SeekBar view) {
            this.view = view;
            view.setOnSeekBarChangeListener(this);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                onValueChange.invoke(start + progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
