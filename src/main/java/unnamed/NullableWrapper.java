/*
 * Holds an optional SuspendPredicate whose equality is by identity. Bit 0 of the constructor mask
 * forces the element to null, as the shared DEFAULT instance does.
 */
package unnamed;

public final class NullableWrapper {
    /**
     * Mask 63 has bit 0 set, so DEFAULT always holds a null element.
     */
    public static final NullableWrapper DEFAULT = new NullableWrapper(null, 63);
    public final SuspendPredicate element;

    public NullableWrapper(SuspendPredicate value, int mask) {
        // bit 0 of the mask selects the default (null) element
        value = (mask & 1) != 0 ? null : value;
        this.element = value;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NullableWrapper)) return false;
        // Elements are compared with ==, so two wrappers are equal only when they hold the same
        // instance or both hold null.
        return this.element == ((NullableWrapper) other).element;
    }

    public final int hashCode() {
        Object value = this.element;
        // A null element hashes to 0.
        return (value != null ? value.hashCode() : 0) * 28629151;
    }
}
