/*
 * A map entry handed out while iterating a trie map builder. Setting its value writes through to
 * the builder and resyncs the iterator, so iteration continues without a concurrent-modification
 * failure.
 */
package unnamed;

public final class MapEntryState extends KeyValueEntry implements MutableMapEntry {
    public final EntryOwner mapHolder;
    public Object value;

    public MapEntryState(EntryOwner owner, Object key, Object value) {
        super(key, value, 0);
        this.mapHolder = owner;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        Object previous = this.value;
        this.value = obj;
        TrieMapIterator iterator = (TrieMapIterator) this.mapHolder.source;
        TrieMapBuilder builder = iterator.builder;
        Object key = this.key;
        // If the key is no longer in the builder, only this entry's local value changes.
        if (!builder.containsKey(key)) {
            return previous;
        }
        boolean nextCalled = iterator.nextCalled;
        if (!nextCalled) {
            builder.put(key, obj);
        } else {
            if (!nextCalled) {
                Errors.illegalState();
                return null;
            }
            // After next has been called, the put may restructure the trie. The iterator's path is
            // therefore rebuilt from the root, using the hash of the key under the cursor.
            TrieNodeCursor cursor = iterator.path[iterator.pathIndex];
            Object current = cursor.buffer[cursor.index];
            int hash = 0;
            builder.put(key, obj);
            if (current != null) {
                hash = current.hashCode();
            }
            iterator.resetPath(hash, builder.root, current, 0);
        }
        iterator.expectedModCount = builder.modCount;
        return previous;
    }
}
