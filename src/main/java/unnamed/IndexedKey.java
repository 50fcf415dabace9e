package unnamed;

/** The key of a lazy list row that keeps its identity when rows before it change. */
public final class IndexedKey {
    public final int index;

    public IndexedKey(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndexedKey && ((IndexedKey) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
