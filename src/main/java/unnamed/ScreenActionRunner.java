/*
 * produce picks its action from actionId. Id 0 applies the owner's pendingTarget with
 * targetArgument, and any other id refreshes the owner's parent. Both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

// Zero-argument action on a ScreenHost, selected by actionId
public final class ScreenActionRunner extends Lambda implements Producer {
    public final int actionId;
    public final ScreenHost owner;

    public ScreenActionRunner(ScreenHost owner, int actionId) {
        super(0);
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object produce() {
        Unit result;
        switch (this.actionId) {
            case 0:
                ActionTarget actionTarget = owner.pendingTarget;
                // getClass() throws NullPointerException when pendingTarget is null.
                actionTarget.getClass();
                owner.applyTarget(actionTarget, owner.targetArgument);
                result = Unit.INSTANCE;
                break;

            default:
                ScreenHost parent = owner.parent;
                // With no parent the action does nothing.
                if (parent != null) {
                    parent.refresh();
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
