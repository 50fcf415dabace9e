// Stand-ins for Compose animation's run of an Animatable (what AnimatableRun drives): the animation to a target
// (FloatAnimation), animate (no frame clock: one frame at the target), the frame callback that copies
// the frame into the Animatable and calls the caller's block (FrameStep, the merged lambda's kind 0;
// without bounds it never stops early), the end reason and the result.
package unnamed

import kotlin.jvm.internal.Ref

class FloatAnimation(val targetValue: Float)

enum class AnimationEndReason { BoundReached, Finished }

class AnimationResult(val endState: AnimationValue, val endReason: AnimationEndReason)

class FrameStep(
    private val owner: AnimatedFloat,
    private val state: AnimationValue,
    private val block: (Any?) -> Unit,
    private val bounded: Ref.BooleanRef,
    val kind: Int,
) {
    fun onFrame() {
        owner.internalState.valueState.value = state.valueState.value
        block(owner)
    }
}

object FloatAnimations {
    suspend fun animate(state: AnimationValue, animation: FloatAnimation, startTimeNanos: Long, step: FrameStep) {
        state.valueState.value = animation.targetValue
        step.onFrame()
    }
}
