// Stand-ins for Compose animation types that recovered lambdas name: FilterStep and LayoutReceiver
// (an enter/exit transition's steps and the scope they apply to, blended by AnimationHelpers), and
// a Transition's parts that StateValueReader reads (StateSegment, StateSource with its controller,
// StateStore with its value state, and ValueSpec).
package unnamed;

class FilterStep {}

class LayoutReceiver {}

final class AnimationHelpers {
    private AnimationHelpers() {}

    /** The receiver with the steps blended at the fraction; the stand-in draws no transitions. */
    static Object interpolate(LayoutReceiver receiver, boolean entering, FilterStep[] steps, float fraction) {
        return receiver;
    }
}

interface StateSegment {
    Object initial();

    Object target();
}

final class SegmentController {
    boolean seeking;
    StateSegment segment;

    boolean isSeeking() {
        return seeking;
    }

    StateSegment currentSegment() {
        return segment;
    }
}

final class StateSource {
    final SegmentController controller = new SegmentController();
}

class ValueSpec {}

final class StateStore {
    final MutableValue valueState = new MutableValue(null);

    void seek(Object initial, Object target, ValueSpec spec) {
        valueState.setValue(target);
    }

    void animateTo(Object target, ValueSpec spec) {
        valueState.setValue(target);
    }
}


