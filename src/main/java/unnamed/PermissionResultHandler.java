/*
 * Receives the answer to a permission request as a Boolean. true runs the stored action, and false
 * sends a SHOW_ERROR action carrying the stored text. kind is stored but changes nothing, and the
 * result is always Unit.
 */
package unnamed;

import kotlin.Unit;

/** A permission answer: granted runs the action, refused shows the error. */
public final class PermissionResultHandler implements SuspendPredicate {
    public final Producer action;
    public final SuspendPredicate onAction;
    public final String errorText;
    public final int kind;

    public PermissionResultHandler(Producer action, SuspendPredicate onAction, String errorText, int kind) {
        this.action = action;
        this.onAction = onAction;
        this.errorText = errorText;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        if ((Boolean) granted) {
            action.produce();
        } else {
            onAction.invoke(new SettingsAction(SettingsAction.SHOW_ERROR, errorText));
        }
        return Unit.INSTANCE;
    }
}
