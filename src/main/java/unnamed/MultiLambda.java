/*
 * The constructor picks the role: the one taking a kind leaves changedFlags at 0, and the other
 * leaves kind at 0. Kind 28 copies each flag's current value into a new list in the order all()
 * gives. Every other kind ignores the second argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** Kind 28 saves the open settings dialogs as a list of flags; any other restarts settingsRoute. */
public final class MultiLambda implements SuspendFunction {
    public final int kind;
    public final int changedFlags;

    public MultiLambda(int kind, byte unused) {
        this.kind = kind;
        this.changedFlags = 0;
    }

    public MultiLambda(int changedFlags) {
        this.kind = 0;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 28) {
            java.util.ArrayList<Object> saved = new java.util.ArrayList<>();
            for (MutableValue flag : ((DialogStates) second).all()) {
                saved.add(flag.getValue());
            }
            return saved;
        }
        UiHelpers.settingsRoute(changedFlags | 1, (UiComposer) first);
        return Unit.INSTANCE;
    }
}
