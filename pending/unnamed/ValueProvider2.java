package unnamed;

/**
 * get returns an untyped Object, so each caller must cast it.
 */
public interface ValueProvider2 extends PropertyBase, Producer {
    Object get();
}
