package unnamed;

/** A range button's click: hands the range's hours to the time range selector's callback. */
public final class RangeSelectCallback implements Producer {
    public final int range;
    public final int kind;
    public final SuspendPredicate onIndexChange;

    public RangeSelectCallback(int range, int kind, SuspendPredicate onIndexChange) {
        this.range = range;
        this.kind = kind;
        this.onIndexChange = onIndexChange;
    }

    @Override
    public Object produce() {
        return onIndexChange.invoke(range);
    }
}
