package unnamed;

import android.util.SparseArray;

public final class ValueTrie {
    public final SparseArray children;
    public GlyphEntry value;

    public ValueTrie(int i) {
        this.children = new SparseArray(i);
    }

    /**
     * Walks the code points of entry from index start through end inclusive, creating one level
     * per code point. The node reached at end stores the entry and replaces any earlier value
     * there.
     */
    public final void insert(GlyphEntry entry, int start, int end) {
        SparseArray sparseArray = this.children;
        ValueTrie valueTrie = (ValueTrie) sparseArray.get(entry.codepointAt(start));
        if (valueTrie == null) {
            valueTrie = new ValueTrie(1);
            sparseArray.put(entry.codepointAt(start), valueTrie);
        }
        if (end > start) {
            valueTrie.insert(entry, start + 1, end);
        } else {
            valueTrie.value = entry;
        }
    }
}
