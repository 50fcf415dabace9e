/*
 * Stores the arguments of one progressOrPlaceholder call and repeats the call when invoked, with
 * the lowest bit of the stored flags forced on. The composer argument is cast, while the second
 * argument and kind are ignored.
 */
package unnamed;

import kotlin.Unit;

/** Composes progressOrPlaceholder again. */
public final class ProgressRestart implements SuspendFunction {
    public final boolean loading;
    public final UiModifier modifier;
    public final int changedFlags;
    public final int kind;

    public ProgressRestart(boolean loading, UiModifier modifier, int changedFlags, int kind) {
        this.loading = loading;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiHelpers.progressOrPlaceholder(loading, modifier, (UiComposer) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
