package unnamed;

import kotlin.Unit;

/**
 * Merged lambdas. Kind 22 makes a per-satellite screen's component from its holder; kinds 17 and 18
 * are a drag gesture's start and end callbacks, which do nothing.
 */
public final class IndexedLambda implements Producer, SuspendPredicate {
    public final int kind;
    public final Object captured;

    public IndexedLambda(int kind) {
        this(kind, null);
    }

    public IndexedLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object produce() {
        return kind == 22 ? new EntryComponent((SavedArgsHolder) captured) : Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object argument) {
        return Unit.INSTANCE;
    }
}
