/*
 * Stores one labeledSlider call's arguments so the composer can run the same call again, with the
 * same values, when it recomposes that scope.
 */
package unnamed;

import kotlin.Unit;

/** Composes labeledSlider again. */
public final class SliderRestart implements SuspendFunction {
    public final int titleRes;
    public final float value;
    public final SliderRange range;
    public final SuspendPredicate onValueChange;
    public final int changedFlags;

    public SliderRestart(int titleRes, float value, SliderRange range, SuspendPredicate onValueChange, int changedFlags) {
        this.titleRes = titleRes;
        this.value = value;
        this.range = range;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags stored at construction go in with bit 0 set, as in the two toggle restart
        // classes.
        UiHelpers.labeledSlider(titleRes, value, range, onValueChange, (UiComposer) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
