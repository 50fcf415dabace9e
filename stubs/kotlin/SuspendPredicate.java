// Stand-in for kotlin.jvm.functions.Function1, a function of one argument. The recovered code names
// its one method apply or invoke: an implementation overrides one, and either call reaches it.
package unnamed;

public interface SuspendPredicate {
    default Object apply(Object argument) {
        return invoke(argument);
    }

    default Object invoke(Object argument) {
        return apply(argument);
    }
}
