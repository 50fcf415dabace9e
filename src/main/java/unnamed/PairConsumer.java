package unnamed;

/**
 * Callback that takes two elements in a single call.
 */
public interface PairConsumer {
    void accept(Element first, Element second);
}
