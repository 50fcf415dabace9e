package unnamed;

import kotlin.Unit;

/** The effect of a settings group's error: reports the error text, then marks it shown. */
public final class ErrorEffect implements SuspendFunction {
    public final SuspendPredicate onError;
    public final String errorText;
    public final Producer onErrorShown;

    public ErrorEffect(SuspendPredicate onError, String errorText, Producer onErrorShown, Object continuation) {
        this.onError = onError;
        this.errorText = errorText;
        this.onErrorShown = onErrorShown;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        onError.invoke(errorText);
        onErrorShown.produce();
        return Unit.INSTANCE;
    }
}
