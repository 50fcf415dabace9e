// Stand-ins for the Material 3 nested-scroll pieces that a recovered spring adapter uses:
// NestedScrollHandler (NestedScrollConnection), VelocityVector (Velocity, packed floats), and the
// spring's state (SpringState, SpringSolver with its offset, anchors and how a drag moves it).
package unnamed;

import kotlin.coroutines.Continuation;

interface NestedScrollHandler {
    long onPreScroll(long available, int source);

    long onPostScroll(long consumed, long available, int source);

    Object onPreFling(long available, Continuation continuation);

    Object onPostFling(long consumed, long available, Continuation continuation);
}

final class VelocityVector {
    final long packed;

    VelocityVector(long packed) {
        this.packed = packed;
    }

    static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}

final class SpringAnchors {
    final float min;

    SpringAnchors(float min) {
        this.min = min;
    }

    float minPosition() {
        return min;
    }
}

final class SpringSolver {
    final FloatBox offset = new FloatBox(0f);
    final SpringAnchors anchors = new SpringAnchors(0f);

    /** The offset after a drag by delta, not below the lowest anchor. */
    float applyDelta(float delta) {
        float current = Float.isNaN(offset.getFloatValue()) ? 0f : offset.getFloatValue();
        return Math.max(anchors.minPosition(), current + delta);
    }

    float currentOffset() {
        return offset.getFloatValue();
    }

    SpringAnchors anchors() {
        return anchors;
    }
}

final class SpringState {
    final SpringSolver solver = new SpringSolver();
}
