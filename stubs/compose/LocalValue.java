// Stand-in for Compose's ProvidedValue: a value provided for a CompositionLocal, with its mutation
// policy and whether a nested provider may override it.
package unnamed;

public final class LocalValue {
    public final CompositionLocalKey local;
    public final Object value;
    public final boolean explicitNull;
    public final Policy policy;
    public final boolean canOverride;

    public LocalValue(CompositionLocalKey local, Object value, boolean explicitNull, Policy policy, boolean canOverride) {
        this.local = local;
        this.value = value;
        this.explicitNull = explicitNull;
        this.policy = policy;
        this.canOverride = canOverride;
    }
}
