/*
 * Wraps FlowCollector.emit as a three-argument function reference so emitting can be passed as a
 * value; the shared emitReference instance holds its name and JVM signature.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitReference extends FunctionReferenceImpl implements ComposableFunction {
    public static final EmitReference emitReference = new EmitReference(3, FlowCollector.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments map to collector, emitted value and continuation, in that order.
        return ((FlowCollector) p1).emit(p2, (Continuation) p3);
    }
}
