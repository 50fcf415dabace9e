// kotlin.jvm.functions.Function3 (which it extends) under the name most recovered call sites use: a
// function of three arguments (a composable lambda with a scope receiver, the composer and the
// changed flags).
package unnamed;

public interface ComposableFunction extends kotlin.jvm.functions.Function3 {
    Object invoke(Object first, Object second, Object third);
}
