/*
 * Holds clip, reverse and duration settings and, when invoked with a composer and a changed value,
 * passes them to UiHelpers.content and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class CallbackAction implements SuspendFunction {
    public final boolean clip;
    public final long duration;
    public final boolean reverse;

    public CallbackAction(boolean clip, boolean reverse, long duration, int flags) {
        this.clip = clip;
        this.reverse = reverse;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        UiComposer composer = (UiComposer) composerValue;
        ((Integer) changedValue).intValue();
        // The flags passed on come from ChangedFlags.update(1), not from the incoming changed
        // value, which is unboxed and discarded.
        int p = ChangedFlags.update(1);
        UiHelpers.content(this.clip, this.reverse, this.duration, composer, p);
        return Unit.INSTANCE;
    }
}
