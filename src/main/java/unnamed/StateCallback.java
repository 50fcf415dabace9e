package unnamed;

import kotlin.Unit;

/** Kind 21: the location permission's answer, written to the GPS screen's enabled state. */
public final class StateCallback implements SuspendPredicate {
    public final MutableValue state;
    public final int kind;

    public StateCallback(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        state.setValue((Boolean) granted);
        return Unit.INSTANCE;
    }
}
