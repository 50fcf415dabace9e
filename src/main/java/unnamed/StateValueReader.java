/*
 * Supplies a value by updating the store from the controller's current segment on every read.
 * keyReader maps the segment's target and keyMapper derives the spec. The store seeks while the
 * controller is seeking and otherwise animates, and getValue then returns the store's state.
 */
package unnamed;

public final class StateValueReader implements ValueSource {
    public SuspendPredicate keyReader;
    public SuspendPredicate keyMapper;
    public final StateStore store;
    public final StateSource source;

    public StateValueReader(StateSource source, StateStore store, SuspendPredicate keyMapper, SuspendPredicate keyReader) {
        this.source = source;
        this.store = store;
        this.keyMapper = keyMapper;
        this.keyReader = keyReader;
    }

    public void readState(StateSegment state) {
        Object value = this.keyReader.invoke(state.target());
        if (this.source.controller.isSeeking()) {
            // When seeking, the initial value is mapped as well, giving the store both endpoints.
            this.store.seek(this.keyReader.invoke(state.initial()), value, (ValueSpec) this.keyMapper.invoke(state));
        } else {
            this.store.animateTo(value, (ValueSpec) this.keyMapper.invoke(state));
        }
    }

    @Override
    public Object getValue() {
        readState(this.source.controller.currentSegment());
        return this.store.valueState.getValue();
    }
}
