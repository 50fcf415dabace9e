package unnamed;

import java.util.List;
import kotlin.Unit;

/** Kind 1 restores the open settings dialogs from their saved flags; kind 4 draws no stop indicator. */
public final class ValueLambda implements SuspendPredicate {
    public final int kind;

    public ValueLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 1) {
            DialogStates dialogs = new DialogStates();
            List saved = (List) argument;
            MutableValue[] flags = dialogs.all();
            for (int i = 0; i < flags.length && i < saved.size(); i++) {
                flags[i].setValue(saved.get(i));
            }
            return dialogs;
        }
        return Unit.INSTANCE;
    }
}
