// Stand-in for Compose's collectAsState: a state that takes each value the flow emits while the
// composable that asked for it stays in the composition.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class Flows {
    private Flows() {}

    public static MutableValue collectAsState(StateFlow flow, UiComposer composer) {
        return collectWithInitial(flow, flow.getValue(), composer, 0, 0);
    }

    public static MutableValue collectWithInitial(Flow flow, Object initial, UiComposer composer, int changedFlags, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == SlotMarkers.empty) {
            remembered = new MutableValue(initial);
            composer.updateRememberedValue(remembered);
        }
        MutableValue state = (MutableValue) remembered;
        Function2 collect = (scope, continuation) -> flow.collect((value, emitted) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        }, (Continuation) continuation);
        Effects.launchedEffect(collect, composer, flow);
        return state;
    }
}
