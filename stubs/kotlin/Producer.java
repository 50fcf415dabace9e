// kotlin.jvm.functions.Function0 (which it extends) under the name most recovered call sites use: a
// function of no argument. The code names its one method produce, invoke or create: an
// implementation overrides one, and each call reaches it.
package unnamed;

public interface Producer extends kotlin.jvm.functions.Function0 {
    default Object produce() {
        return invoke();
    }

    default Object invoke() {
        return create();
    }

    default Object create() {
        return produce();
    }
}
