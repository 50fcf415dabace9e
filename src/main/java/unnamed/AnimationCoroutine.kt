/*
 * Runs one animation of an AnimatedFloat toward a fixed target as a two-state suspendable block.
 * invoke builds a fresh copy bound to the caller's continuation and starts it. invokeSuspend
 * starts the animation at label 0 and, at label 1, handles the resume after it suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimationCoroutine(
    val animatable: AnimatedFloat,
    val targetValue: Float,
    val owner: AnimatedOwner,
    completion: Continuation<*>?,
    val mode: Int,
) : SuspendLambdaBase(2, completion), SuspendFunction {
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1 as TaskScope) as AnimationCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(vz1: Continuation<*>, o: Any?): Continuation<*> {
        // Any nonzero mode becomes 1 in the copy, so mode 5 yields 1 and mode 0 stays 0.
        return AnimationCoroutine(animatable, targetValue, owner, vz1, if (mode == 0) 0 else 1)
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(o)

                val targetWorker = TargetValue(targetValue)
                val spec = owner.spec
                // The label is set before the call so that a later resume lands in branch 1 rather
                // than starting the animation again.
                label = 1
                if (AnimatedFloat.animateTo(animatable, targetWorker, spec, null, this, 12) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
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
