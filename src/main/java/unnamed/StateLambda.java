package unnamed;

import kotlin.Unit;

/** Kind 16 gives how far a scroll position has gone (0 to 1); kind 23 opens a web address. */
public final class StateLambda implements Producer, SuspendPredicate {
    public final int kind;
    public final Object captured;

    public StateLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object produce() {
        ScrollPosition scroll = (ScrollPosition) captured;
        int max = (Integer) scroll.maxValue.getValue();
        return max == 0 ? 0f : (Integer) scroll.value.getValue() / (float) max;
    }

    @Override
    public Object invoke(Object url) {
        ((UriOpener) captured).openUri((String) url);
        return Unit.INSTANCE;
    }
}
