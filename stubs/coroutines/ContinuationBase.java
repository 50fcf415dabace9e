// Stand-in for Kotlin's compiled continuation (kotlin.coroutines.jvm.internal.ContinuationImpl),
// which it extends. The recovered continuations name their step invokeSuspend, resume or resumeStep:
// each overrides one, and every name reaches it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    protected ContinuationBase(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return resumeStep(result);
    }

    public Object resumeStep(Object result) {
        return invokeSuspend(result);
    }
}
