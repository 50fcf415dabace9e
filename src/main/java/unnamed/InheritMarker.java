/*
 * Stateless value type: every InheritMarker equals every other, and its hash is built only from
 * constants, so all instances share it.
 */
package unnamed;

public final class InheritMarker {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InheritMarker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = HashCombiner.combine(FlagPolicy.Inherit.hashCode() * 31, 29791, true);
        return Boolean.hashCode(true) + i;
    }
}
