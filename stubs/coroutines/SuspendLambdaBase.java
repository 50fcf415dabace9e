// The one home of Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal.SuspendLambda, internal to
// Kotlin code but public to Java), which it extends: the recovered suspend lambdas name their copy
// step create(completion, value), which the real create(value, completion) calls. As a compiled
// suspend lambda, it is a Function2 of the scope and the continuation. Kotlin subclasses override
// invokeSuspend(Result), Java ones invokeSuspend(Object): the same method.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class SuspendLambdaBase extends SuspendLambda implements Function2<Object, Object, Object> {
    protected SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
