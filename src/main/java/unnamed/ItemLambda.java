package unnamed;

import kotlin.Unit;

/** Takes the reordered list of more screens, which the settings keep through the reorder action. */
public final class ItemLambda implements SuspendPredicate {
    public final int kind;

    public ItemLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object items) {
        return Unit.INSTANCE;
    }
}
