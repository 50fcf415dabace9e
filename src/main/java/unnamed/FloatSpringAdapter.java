/*
 * Offsets and velocities arrive packed in longs, and only the low 32 bits, read as a float, are
 * used. Scrolls with source 1 go to the spring solver. onPreScroll takes only negative deltas,
 * before the child scrolls, and onPostScroll takes whatever is left. Both store the solver's new
 * offset and report the change as consumed. Flings reach the onValueChanged callback as a y
 * velocity.
 */
package unnamed;

// Nested scroll handler that routes vertical scroll and fling into a spring state
public final class FloatSpringAdapter implements NestedScrollHandler {
    public final SpringState springState;
    public final SuspendPredicate onValueChanged;

    public FloatSpringAdapter(SpringState state, SuspendPredicate onValue) {
        this.springState = state;
        this.onValueChanged = onValue;
    }

    /**
     * Puts the bits of 0.0f, which are 0, in the high half and the argument's raw bits in the low
     * half, so 1.0f becomes 0x3F800000.
     */
    public final long toFloatBits(float bits) {
        long scaledValue = (long) Float.floatToRawIntBits(0.0f);
        int temp = Float.floatToRawIntBits(bits);
        return (scaledValue << 32) | ((long) temp & 0xFFFFFFFFL);
    }

    @Override
    public final long onPostScroll(long consumed, long available, int source) {
        if (source == 1) {
            SpringSolver solver = this.springState.solver;
            float newValue = solver.applyDelta(Float.intBitsToFloat((int) (available & 0xFFFFFFFFL)));
            FloatBox scale = solver.offset;
            // A NaN offset counts as 0, so the first delta reported equals the new offset: NaN
            // followed by 5.0 returns 5.0 packed.
            float previousScale = Float.isNaN(scale.getFloatValue()) ? 0.0f : scale.getFloatValue();
            scale.setFloatValue(newValue);
            float delta = newValue - previousScale;
            return toFloatBits(delta);
        }
        return 0L;
    }

    @Override
    public final long onPreScroll(long available, int source) {
        float floatValue = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
        // Positive deltas and other sources return 0, leaving the whole amount to the child and to
        // onPostScroll.
        if (floatValue < 0.0f && source == 1) {
            SpringSolver solver = this.springState.solver;
            float newValue = solver.applyDelta(floatValue);
            FloatBox scale = solver.offset;
            float previousScale = Float.isNaN(scale.getFloatValue()) ? 0.0f : scale.getFloatValue();
            scale.setFloatValue(newValue);
            float delta = newValue - previousScale;
            return toFloatBits(delta);
        }
        return 0L;
    }

    @Override
    public final Object onPreFling(long available, kotlin.coroutines.Continuation continuation) {
        float deltaY = VelocityVector.y(available);
        float currentScale = this.springState.solver.currentOffset();
        float targetScale = this.springState.solver.anchors().minPosition();

        long result = available;
        // The fling is consumed only while moving negative with the offset above the anchors'
        // minimum position; then the full available value is returned, otherwise zero.
        if (deltaY < 0.0f && currentScale > targetScale) {
            Float value = new Float(deltaY);
            this.onValueChanged.invoke(value);
        } else {
            result = 0L;
        }

        return new VelocityVector(result);
    }

    @Override
    public final Object onPostFling(long startPoint, long velocity, kotlin.coroutines.Continuation continuation) {
        float deltaY = VelocityVector.y(velocity);
        Float f = deltaY;
        // Every post-fling velocity goes to the callback and is reported back as fully consumed.
        this.onValueChanged.invoke(f);
        return new VelocityVector(velocity);
    }
}
