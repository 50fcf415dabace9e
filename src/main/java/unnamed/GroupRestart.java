/*
 * This is the restart block for the settings group. It keeps every argument of
 * UiHelpers.settingsGroup and calls it again with the composer it is given, so the group can be
 * recomposed on its own.
 */
package unnamed;

import kotlin.Unit;

/** Composes settingsGroup again. */
public final class GroupRestart implements SuspendFunction {
    public final GroupSpec spec;
    public final Producer first;
    public final Producer second;
    public final Producer third;
    public final Producer onErrorShown;
    public final SuspendPredicate onError;
    public final int changedFlags;
    public final int kind;

    public GroupRestart(GroupSpec spec, Producer first, Producer second, Producer third, Producer onErrorShown, SuspendPredicate onError, int changedFlags, int kind) {
        this.spec = spec;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onErrorShown = onErrorShown;
        this.onError = onError;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is forced on in the changed flags, as IntRestarter and IndexedContent also do, and
        // the second argument is not used.
        UiHelpers.settingsGroup(spec, first, second, third, onErrorShown, onError, (UiComposer) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
