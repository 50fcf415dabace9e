// Stand-in for kotlin.jvm.functions.Function3: a function of three arguments (a composable lambda
// with a scope receiver, the composer and the changed flags).
package unnamed;

public interface ComposableFunction {
    Object invoke(Object first, Object second, Object third);
}
