// Stand-in name for statics that R8 merged under one name: Compose's animation state copy, node
// coordinator, vector pop and draw invalidation.
package unnamed;

public final class SharedUtils {
    private SharedUtils() {}

    /** Compose's AnimationState.copy with the value and velocity given (mask: the defaults left out). */
    public static AnimationValue copyState(AnimationValue state, float value, float velocity, int mask) {
        AnimationValue copy = new AnimationValue(state.getConverter(), value, new AnimVector(velocity), state.getLastFrameTime(),
                state.getFinishedTime(), state.isRunning);
        return copy;
    }

    /** Compose's requireCoordinator: the coordinator that a node of these kinds draws through (none here). */
    public static Object coordinatorFor(Object node, int kinds) {
        return null;
    }

    /** Compose's MutableVector.removeAt(lastIndex), or null for a missing or empty vector. */
    public static ChainNode popLast(ObjectVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        ChainNode last = (ChainNode) stack.content[--stack.size];
        stack.content[stack.size] = null;
        return last;
    }

    /** Compose's invalidateDraw: the node draws again (the stand-in draws nothing, so it counts). */
    public static void invalidateDraw(ModifierNodeBase node) {
        node.drawInvalidations++;
    }
}
