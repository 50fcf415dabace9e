/*
 * Shows the hours string resource formatted with range as its only argument, so a range of 12
 * fills the placeholder with 12; kind plays no part in it.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

/** A range button's label: its hours. */
public final class RangeLabelContent implements SuspendFunction {
    public final int range;
    public final int kind;

    public RangeLabelContent(int range, int kind) {
        this.range = range;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComposables.text(StringRes.format(R.string.passes_hours, new Object[] {range}, (UiComposer) composer), (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
