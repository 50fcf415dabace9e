package unnamed;

/**
 * Writes each value it receives into the shared state and returns the unit value. Every index
 * takes the same write.
 */
public final class StateSetter implements ValueHandler {
    public final int index;
    public final MutableFlowState state;

    public StateSetter(MutableFlowState mutableStateFlow, int i) {
        this.index = i;
        this.state = mutableStateFlow;
    }

    @Override
    public final Object handle(Object value, ContinuationHandle continuation) {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        MutableFlowState mutableState = this.state;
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
