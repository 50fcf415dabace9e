// Stand-in for kotlin.jvm.functions.Function0, a function of no argument. The recovered code names
// its one method produce, invoke or create: an implementation overrides one, and each call reaches it.
package unnamed;

public interface Producer {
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
