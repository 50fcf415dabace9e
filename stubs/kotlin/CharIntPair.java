// Stand-in for kotlin.Pair: two values read through the public fields first and second.
package unnamed;

import java.util.Objects;

/**
 * Unlike kotlin.Pair, this stub is not Serializable and has no component1, component2 or copy.
 */
public final class CharIntPair {
    public final Object first;
    public final Object second;

    public CharIntPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CharIntPair
            && Objects.equals(first, ((CharIntPair) other).first)
            && Objects.equals(second, ((CharIntPair) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
