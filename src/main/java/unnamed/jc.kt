package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class jc(
    private val owner: AnimatedFloat,
    private val input: Any?,
    private val sampler: FloatAnimation,
    private val limit: Long,
    private val next: (Any?) -> Unit,
) {
    suspend fun run(): AnimationResult {
        val self = this
        try {
            val owner = self.owner
            owner.internalState.velocity = owner.converter.toVector.invoke(self.input) as AnimVector
            owner.targetValueState.value = self.sampler.targetValue
            owner.isRunningState.value = true
            val c = owner.internalState
            val state = AnimationValue(c.converter, c.valueState.value as Float, c.velocity?.let { AnimVector(it.value) }, c.lastFrameTime, Long.MIN_VALUE, c.isRunning)
            val controller = Ref.BooleanRef()
            FloatAnimations.animate(state, self.sampler, self.limit, FrameStep(owner, state, self.next, controller, 0))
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
