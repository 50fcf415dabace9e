// Stand-in for the flow that Material 3 remembers for the window's fold features: collects the
// source it wraps.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowHolder implements Flow {
    private final Flow source;

    public FlowHolder(int kind, Flow source) {
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return source.collect(collector, continuation);
    }
}
