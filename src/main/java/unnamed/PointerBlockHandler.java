/*
 * Starts gesture detection on a pointer scope, routing events to the stored block. Kind 0 runs
 * TapGestures.detect with a PointerLambda; any other kind runs DragGestures.detect with a
 * ScopeLambda. The detector's suspending result is returned unchanged.
 */
package unnamed;

public final class PointerBlockHandler implements PointerInputEventHandler {
    public final int kind;
    public final SuspendPredicate block;

    public PointerBlockHandler(SuspendPredicate block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(PointerScope scope, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        SuspendPredicate block = this.block;
        if (kind == 0) {
            return TapGestures.detect(scope, null, new PointerLambda(block, scope, 15), continuation, 7);
        }
        ScopeLambda callback = new ScopeLambda(block, scope, 8);
        return DragGestures.detect(scope, new ModeSpec(0), new IndexedLambda(17), new IndexedLambda(18), callback, continuation);
    }
}
