package unnamed;

import kotlin.Unit;

/**
 * Kind 1 is the start alignment of a spaced arrangement: every child starts at offset 0. Kind 29
 * takes the reordered main screen list, which the settings keep through the move and reorder
 * actions instead.
 */
public final class SharedLambda implements SuspendFunction, SuspendPredicate {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }

    @Override
    public Object invoke(Object argument) {
        return Unit.INSTANCE;
    }
}
