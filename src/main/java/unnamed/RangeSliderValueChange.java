/*
 * Callback that receives a new start and end as boxed floats, writes both into the slider's active
 * range and records the start in a shared float box. Both kinds run the same code.
 */
package unnamed;

import kotlin.Unit;

public final class RangeSliderValueChange implements SuspendFunction {
    public final int kind;
    public final RangeSliderHolder slider;
    public final FloatBox valueChange;

    public RangeSliderValueChange(RangeSliderHolder slider, FloatBox valueChange, int kind) {
        this.kind = kind;
        this.slider = slider;
        this.valueChange = valueChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FloatBox r = this.valueChange;
        RangeSliderHolder slider = this.slider;
        // The arguments arrive boxed and are unboxed here, so null arguments raise an exception
        // before any state changes.
        float floatValue = (Float) obj;
        float floatValue2 = (Float) obj2;
        switch (i) {
            case 0:
                {
                    RangeSliderState state = slider.state;
                    state.activeStart.setFloat(floatValue);
                    state.activeEnd.setFloat(floatValue2);
                    // Only the start is recorded in the box; the end is kept only in the slider
                    // state.
                    r.value = floatValue;
                    return unit;
                }
            default:
                {
                    RangeSliderState state = slider.state;
                    state.activeStart.setFloat(floatValue);
                    state.activeEnd.setFloat(floatValue2);
                    r.value = floatValue;
                    return unit;
                }
        }
    }
}
