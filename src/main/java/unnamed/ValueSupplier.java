package unnamed;

/** Gives the current value of a setting or reading each time it is asked. */
public interface ValueSupplier {
    Object get();
}
