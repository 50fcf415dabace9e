// Stand-in for the callback flow of androidx.window's windowLayoutInfo: emits the window's fold
// features when collected.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelFlowSource implements Flow {
    private final LayoutFlowBlock block;

    public ChannelFlowSource(LayoutFlowBlock block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.block = block;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return collector.emit(block.tracker.features(block.context), continuation);
    }
}
