// kotlin.jvm.functions.Function1 (which it extends) under the name most recovered call sites use: a
// function of one argument. The code names its one method apply or invoke: an implementation
// overrides one, and either call reaches it.
package unnamed;

public interface SuspendPredicate extends kotlin.jvm.functions.Function1 {
    default Object apply(Object argument) {
        return invoke(argument);
    }

    default Object invoke(Object argument) {
        return apply(argument);
    }
}
