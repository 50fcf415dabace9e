package unnamed;

import android.util.SparseArray;

public final class ValueTrie {
    public final SparseArray children;
    public GlyphEntry value;

    public ValueTrie(int i) {
        this.children = new SparseArray(i);
    }

    /**
     * Walks the code points of entry from index i through i2 inclusive, creating one level per
     * code point. The node reached at i2 stores the entry and replaces any earlier value there.
     */
    public final void insert(GlyphEntry entry, int i, int i2) {
        SparseArray sparseArray = this.children;
        ValueTrie valueTrie = (ValueTrie) sparseArray.get(entry.codepointAt(i));
        if (valueTrie == null) {
            valueTrie = new ValueTrie(1);
            sparseArray.put(entry.codepointAt(i), valueTrie);
        }
        if (i2 > i) {
            valueTrie.insert(entry, i + 1, i2);
        } else {
            valueTrie.value = entry;
        }
    }
}
