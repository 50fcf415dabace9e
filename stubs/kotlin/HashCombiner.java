// Stand-in for the hash step of a Kotlin data class: adds a boolean field to the running hash.
package unnamed;

public final class HashCombiner {
    private HashCombiner() {}

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
