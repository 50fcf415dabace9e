/*
 * A suspend lambda that snaps an OffsetNode's state to the point (targetX, targetY), passed as one
 * packed long. invoke builds a fresh instance bound to the given continuation through create and
 * starts it with a success result. Each invocation therefore runs its own state machine from label
 * 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PositionUpdateAction(
    val node: OffsetNode,
    val targetX: Float,
    val targetY: Float,
    completion: Continuation<*>?,
) : SuspendLambdaBase(2, completion) {
    var label = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        return (create(o1 as Continuation<*>, scope) as PositionUpdateAction).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies the captured node and target, so the new instance starts at label 0.
     */
    override fun create(completion: Continuation<*>, o: Any?): Continuation<*> {
        return PositionUpdateAction(node, targetX, targetY, completion)
    }

    /**
     * Label 0 packs the target and snaps the node's state to it. If that suspends, the resume enters label 1, which
     * only completes.
     */
    override fun invokeSuspend(o: Result<Any?>): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(o)
                val state = node.state
                // Packs (targetX, targetY) as two floats into one long
                val packed = (java.lang.Float.floatToRawIntBits(targetX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(targetY).toLong() and 0xFFFFFFFFL)
                // Set before snapTo, so a resume after suspension does not snap a second time.
                label = 1
                val result = OffsetState.snapTo(state, packed, this)
                if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            1 -> ResultChecks.throwOnFailure(o)
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
