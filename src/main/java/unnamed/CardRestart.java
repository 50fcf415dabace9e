/*
 * Holds the arguments of one cardWithSlots call so that invoke can run that call again with
 * whatever composer it is given, then return Unit.
 */
package unnamed;

import kotlin.Unit;

/** Composes cardWithSlots again. */
public final class CardRestart implements SuspendFunction {
    public final CardSpec spec;
    public final Producer first;
    public final Producer second;
    public final Producer third;
    public final int changedFlags;

    public CardRestart(CardSpec spec, Producer first, Producer second, Producer third, int changedFlags) {
        this.spec = spec;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored flags get bit 0 set before the call; the changed argument passed to invoke is
        // ignored.
        UiHelpers.cardWithSlots(spec, first, second, third, (UiComposer) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
