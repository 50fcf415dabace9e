/*
 * Runs a fling as a two-state suspendable block. It animates a value from 0 to the given velocity
 * with the fling spec and passes each step to a lambda holding the scroll state and the scroll
 * receiver. invoke builds a fresh copy that stores the receiver and starts it at label 0, and
 * label 1 handles the resume after the animation suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrollFlingCoroutine(
    val velocity: Float,
    val flingSpec: FlingAnimationSpec,
    val scrollState: FloatBox,
    completion: Continuation<*>?,
) : SuspendLambdaBase(2, completion), SuspendFunction {
    var label: Int = 0
    var receiver: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1 as ScrollReceiver) as ScrollFlingCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val coroutine = ScrollFlingCoroutine(velocity, flingSpec, scrollState, completion)
        // The receiver is kept on the copy because invokeSuspend reads it from this field at label
        // 0.
        coroutine.receiver = value
        return coroutine
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scrollReceiver = receiver as ScrollReceiver
                val step = CapturingLambda(scrollState, scrollReceiver, 26)
                label = 1
                if (Animations.animate(0f, velocity, flingSpec, step, this, 4) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
