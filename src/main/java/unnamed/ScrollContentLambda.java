package unnamed;

import kotlin.Unit;

/** Shows how far a scroll position has gone, as a thin bar. */
public final class ScrollContentLambda implements SuspendFunction {
    public final int kind;
    public final ScrollPosition scroll;

    public ScrollContentLambda(int kind, ScrollPosition scroll) {
        this.kind = kind;
        this.scroll = scroll;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ProgressIndicators.determinate(new StateLambda(16, scroll), BaseModifier.empty, 0L, 0L, 0, 0f, null, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}
