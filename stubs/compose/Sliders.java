// Stand-in for Material 3's Slider: a SeekBar over the range in whole steps; moving it calls
// onValueChange with the new value.
package unnamed;

import android.widget.SeekBar;

public final class Sliders {
    private Sliders() {}

    public static void slider(float value, SuspendPredicate onValueChange, UiModifier modifier, boolean enabled, SliderRange range,
            int steps, Object onValueChangeFinished, Object colors, UiComposer composer, int changed, int defaults) {
        SeekBar view = new SeekBar(composer.context);
        view.setMax(Math.round(range.endInclusive - range.start));
        view.setProgress(Math.round(value - range.start));
        view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    onValueChange.invoke(range.start + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        composer.emit(view, SizeModifiers.fillMaxWidth(modifier == null ? BaseModifier.empty : modifier, 1f));
    }
}
