package unnamed;

import kotlin.Unit;

/** NavEntry's restart: renders the entry again with the changed flags of its call. */
public final class NavEntryUpdate implements SuspendFunction {
    public final int changed;
    public final int kind;
    public final NavEntry entry;

    public NavEntryUpdate(int changed, int kind, NavEntry entry) {
        this.changed = changed;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        entry.render(ChangedFlags.update(changed | 1), (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
