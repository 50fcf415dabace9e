/*
 * Pairs a ScopeContext with a mutable state that starts at InitialValues.DEFAULT.
 */
package unnamed;

public final class ScopeHolder {
    public final ScopeContext scope;
    public final MutableValue state = StateFactory.mutableStateOf(InitialValues.DEFAULT);

    public ScopeHolder(ScopeContext scope) {
        this.scope = scope;
    }
}
