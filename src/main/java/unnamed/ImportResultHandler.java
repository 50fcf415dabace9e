/*
 * Handles the answer to the network-permission request for an import. It reads the pending address
 * and target from the dialog's producers, then sends IMPORT_URL with both, or else SHOW_ERROR with
 * errorText.
 */
package unnamed;

import kotlin.Unit;

/** Once network access is granted, imports from the address and target that the data dialog gave. */
public final class ImportResultHandler implements SuspendPredicate {
    public final Producer takeSource;
    public final Producer takeTarget;
    public final SuspendPredicate onAction;
    public final String errorText;
    public final int kind;

    public ImportResultHandler(Producer takeSource, Producer takeTarget, SuspendPredicate onAction, String errorText, int kind) {
        this.takeSource = takeSource;
        this.takeTarget = takeTarget;
        this.onAction = onAction;
        this.errorText = errorText;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        // Both producers run on every call, whether access was granted or not.
        Object source = takeSource.produce();
        Object target = takeTarget.produce();
        // An import needs a grant and a non-null source, while a null target is passed on as it
        // is.
        if ((Boolean) granted && source != null) {
            onAction.invoke(new SettingsAction(SettingsAction.IMPORT_URL, new Object[] {source, target}));
        } else {
            onAction.invoke(new SettingsAction(SettingsAction.SHOW_ERROR, errorText));
        }
        return Unit.INSTANCE;
    }
}
