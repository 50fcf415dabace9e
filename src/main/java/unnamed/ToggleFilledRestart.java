/*
 * Stores one toggleRowFilled call's title, checked state, callback and flags so the composer can
 * repeat the call when that scope recomposes.
 */
package unnamed;

import kotlin.Unit;

/** Composes toggleRowFilled again. */
public final class ToggleFilledRestart implements SuspendFunction {
    public final int titleRes;
    public final boolean checked;
    public final SuspendPredicate onCheckedChange;
    public final int changedFlags;

    public ToggleFilledRestart(int titleRes, boolean checked, SuspendPredicate onCheckedChange, int changedFlags) {
        this.titleRes = titleRes;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags stored at construction go in with bit 0 set, whatever changed value the
        // composer passes.
        UiHelpers.toggleRowFilled(titleRes, checked, onCheckedChange, (UiComposer) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
