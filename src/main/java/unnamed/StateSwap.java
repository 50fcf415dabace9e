package unnamed;

/** Takes the value of a remembered import field and clears it. */
public final class StateSwap implements Producer {
    public final MutableValue taken;
    public final MutableValue other;
    public final int kind;

    public StateSwap(MutableValue taken, MutableValue other, int kind) {
        this.taken = taken;
        this.other = other;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        Object value = taken.getValue();
        taken.setValue(null);
        return value;
    }
}
