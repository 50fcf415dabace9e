/*
 * A drag node that forwards its settings to the base class while keeping its own copies of enabled
 * and dataSource. performFling runs a NodeTask through dataSource. onStop and onTimestamp each
 * launch a coroutine, but only while the node is attached and the matching action differs from its
 * default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollableNode extends DragNodeBase {
    public ComposableFunction startAction;
    public ComposableFunction endAction;
    public boolean enabled;
    public InteractionTracker scope;
    public DragRunner dataSource;
    public boolean dirty;

    @Override
    public Object performFling(Continuation velocity1, Continuation velocity2) {
        Object coroutine = this.dataSource.run(new NodeTask(velocity1, this, null, 12), velocity2);
        // The suspension marker is passed through so the caller suspends; any other result
        // completes as Unit.
        return coroutine == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? coroutine : Unit.INSTANCE;
    }

    @Override
    public void onStop(StopInfo pointer) {
        // The comparison uses equality, not identity, and areEqual treats two nulls as equal.
        if (this.isAttached && !Intrinsics.areEqual(this.endAction, DefaultActions.stop)) {
            Coroutines.launch(this.getCoroutineScope(), null, new NodeTask(this, pointer, null, 13), 1);
        }
    }

    @Override
    public void onTimestamp(long timestamp) {
        if (this.isAttached && !Intrinsics.areEqual(this.startAction, DefaultActions.start)) {
            Coroutines.launch(this.getCoroutineScope(), null, new TimestampTask(this, timestamp, null), 1);
        }
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Everything is handed to the superclass; enabled and dataSource are also kept here.
     */
    public ScrollableNode(SuspendPredicate keyMapper, boolean enabled, DragRunner dataSource, InteractionTracker scope) {
        super(keyMapper, enabled, dataSource, scope);
        this.enabled = enabled;
        this.dataSource = dataSource;
    }
}
