/*
 * Callback that writes its argument into the held MutableValue and returns Unit. The index is
 * stored and switched on, but every branch performs the same setValue call, so the result does not
 * depend on it.
 */
package unnamed;

import kotlin.Unit;

public final class StateSetter implements SuspendPredicate {
    public final int index;
    public final MutableValue state;

    public StateSetter(MutableValue mutableStateFlow, int i) {
        this.index = i;
        this.state = mutableStateFlow;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        MutableValue mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(value);
                break;
            case 1:
                mutableState.setValue(value);
                break;
            case 2:
                mutableState.setValue(value);
                break;
            default:
                mutableState.setValue(value);
                break;
        }
        return unit;
    }
}
