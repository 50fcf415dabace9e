/*
 * Ignores the switch's new checked value and passes only the screen key to onSelect, returning
 * onSelect's result.
 */
package unnamed;

/** A screen's switch: toggles whether the screen is shown. */
public final class ExcludeToggleAction implements SuspendPredicate {
    public final SuspendPredicate onSelect;
    public final String key;
    public final int kind;

    public ExcludeToggleAction(SuspendPredicate onSelect, String key, int kind) {
        this.onSelect = onSelect;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        return onSelect.invoke(key);
    }
}
