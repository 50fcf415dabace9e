/*
 * One run of a float animation for AnimatedFloat. It seeds the owner's velocity and target, then
 * marks the owner running. It then drives FloatAnimations.animate with a FrameStep that receives
 * the running state, the per-frame callback and a flag. After a normal return or a cancellation,
 * the owner's endAnimation is called.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class AnimatableRun(
    private val owner: AnimatedFloat,
    private val input: Any?,
    private val sampler: FloatAnimation,
    private val limit: Long,
    private val next: (Any?) -> Unit,
) {
    suspend fun run(): AnimationResult {
        try {
            // The start velocity is converted from input through the owner's converter before any
            // frame runs.
            owner.internalState.velocity = owner.converter.toVector.invoke(input) as AnimVector
            owner.targetValueState.value = sampler.targetValue
            owner.isRunningState.value = true
            val current = owner.internalState
            // A separate state, seeded from the owner's current value and time. The velocity is
            // copied into a new vector, so frames do not write into the owner's.
            val state = AnimationValue(current.converter, current.valueState.value as Float, current.velocity?.let { AnimVector(it.value) }, current.lastFrameTime, Long.MIN_VALUE, current.isRunning)
            val controller = Ref.BooleanRef()
            // FrameStep shares controller with this method; its value is read after animate
            // returns.
            FloatAnimations.animate(state, sampler, limit, FrameStep(owner, state, next, controller, 0))
            // BoundReached is reported when the animation left controller set, otherwise Finished.
            val reason: AnimationEndReason = if (controller.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            owner.endAnimation()
            return AnimationResult(state, reason)
        } catch (ex: CancellationException) {
            // endAnimation runs on cancellation as well as on normal return, and the cancellation is
            // rethrown.
            owner.endAnimation()
            throw ex
        }
    }
}
