package unnamed;

/** Hands a dialog's value to the settings: kind 21 a locator, kind 20 the pass filter. */
public final class ValueCallback implements SuspendPredicate {
    public final SuspendPredicate onAction;
    public final int kind;

    public ValueCallback(SuspendPredicate onAction, int kind) {
        this.onAction = onAction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return onAction.invoke(new SettingsAction(kind == 21 ? SettingsAction.SET_LOCATOR : SettingsAction.SAVE_FILTER, value));
    }
}
