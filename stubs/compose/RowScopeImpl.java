// Stand-in for Compose's RowScopeInstance: weight inside a row.
package unnamed;

public final class RowScopeImpl {
    public static final RowScopeImpl instance = new RowScopeImpl();

    private RowScopeImpl() {}

    public UiModifier weight(UiModifier modifier, float weight) {
        return modifier.then(new WeightModifier(weight, true));
    }
}
