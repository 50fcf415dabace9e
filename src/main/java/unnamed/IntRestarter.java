package unnamed;

import kotlin.Unit;

/** Restart block of a composable whose only parameter is its changed flags; kind 14 is GpsScreen. */
public final class IntRestarter implements SuspendFunction {
    public final int changed;
    public final int kind;

    public IntRestarter(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        GpsScreenUi.GpsScreen(changed | 1, (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
