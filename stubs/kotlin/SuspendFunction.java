// kotlin.jvm.functions.Function2 (which it extends) under the name most recovered call sites use: a
// function of two arguments.
package unnamed;

public interface SuspendFunction extends kotlin.jvm.functions.Function2 {
    Object invoke(Object first, Object second);
}
