// Stand-ins for Compose foundation's draggable node base (DragGestureNode): whether it may drag, is
// enabled, its interaction source and draggable state, its coroutine scope while attached, and what a
// drag does (fling, stop, the drag's start time); DragRunner (the draggable state that runs a drag),
// the drag's tasks, the interaction source (InteractionTracker), the start/stop defaults, and
// Coroutines (kotlinx.coroutines' launch).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

class InteractionTracker {}

class StopInfo {}

interface DragRunner {
    Object run(NodeTask task, Continuation continuation);
}

final class NodeTask implements Function2 {
    final Object first;
    final Object second;
    final int kind;

    NodeTask(Object first, Object second, Continuation completion, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}

final class TimestampTask implements Function2 {
    final ScrollableNode node;
    final long timestamp;

    TimestampTask(ScrollableNode node, long timestamp, Continuation completion) {
        this.node = node;
        this.timestamp = timestamp;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}

final class DefaultActions {
    static final ComposableFunction start = (a, b, c) -> kotlin.Unit.INSTANCE;
    static final ComposableFunction stop = (a, b, c) -> kotlin.Unit.INSTANCE;

    private DefaultActions() {}
}

abstract class DragNodeBase extends ModifierNode {
    final SuspendPredicate canDrag;
    final DragRunner state;
    final InteractionTracker interactionSource;

    DragNodeBase(SuspendPredicate canDrag, boolean enabled, DragRunner dataSource, InteractionTracker interactionSource) {
        super(0);
        this.canDrag = canDrag;
        this.state = dataSource;
        this.interactionSource = interactionSource;
    }

    abstract Object performFling(Continuation first, Continuation second);

    abstract void onStop(StopInfo info);

    abstract void onTimestamp(long timestamp);

    abstract boolean isEnabled();
}

final class Coroutines {
    private Coroutines() {}

    /** launch(context, start, block) with the defaults that mask leaves out. */
    static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
