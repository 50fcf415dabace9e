/*
 * Reads the current value of source, maps it through FloatMapping.DEFAULT and sends the result to
 * target's sink as one suspendable step. invoke builds a fresh instance through create and starts
 * it with a success result. invokeSuspend is a two-state machine keyed by label: state 0 performs
 * the send, and state 1 handles the resumption after a send that suspended. Both variant values
 * take the same steps.
 */
package unnamed

import kotlin.coroutines.Continuation

class FloatEmitterCoroutine(
    @JvmField val target: EmitterHost,
    @JvmField val source: ValueSource,
    completion: Continuation<*>?,
    @JvmField val variant: Int
) : SuspendLambdaBase(2, completion) {
    // 0 before the value was sent, 1 once the send has been started
    @JvmField
    var label = 0

    override fun invoke(
        scope: Any?,
        continuation: Any?
    ): Any? = when (variant) {
        // Each invocation runs on a new copy bound to the given continuation, so label starts at 0
        // there and this instance's label is left as it was.
        0 -> (create(continuation as Continuation<*>, scope) as FloatEmitterCoroutine).invokeSuspend(Result.success(Unit))
        else -> (create(continuation as Continuation<*>, scope) as FloatEmitterCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> = when (variant) {
        // The copy keeps target, source and variant, and the scope value passed in is ignored.
        0 -> FloatEmitterCoroutine(target, source, completion, 0)
        else -> FloatEmitterCoroutine(target, source, completion, 1)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return when (variant) {
            0 -> when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val sink = target.sink
                    val mapped = FloatMapping.DEFAULT.map(source.value)
                    // label is set before send so that, if send suspends and later resumes this
                    // continuation, invokeSuspend enters state 1 instead of sending again.
                    label = 1
                    // COROUTINE_SUSPENDED tells the caller the send is still pending; any other
                    // return means it finished at once and the step ends with Unit.
                    if (sink.send(this, mapped) == coroutineSuspended) coroutineSuspended else Unit
                }

                1 -> {
                    // On resumption the send's outcome arrives in result: a failure is rethrown
                    // here, and a success ends with Unit.
                    ResultChecks.throwOnFailure(result)
                    Unit
                }

                else -> {
                    // Reached for any label other than 0 or 1.
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            else -> when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val sink = target.sink
                    val mapped = FloatMapping.DEFAULT.map(source.value)
                    label = 1
                    if (sink.send(this, mapped) == coroutineSuspended) coroutineSuspended else Unit
                }

                1 -> {
                    ResultChecks.throwOnFailure(result)
                    Unit
                }

                else -> {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
    }
}
