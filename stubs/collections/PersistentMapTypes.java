// Stand-ins for kotlinx.collections.immutable's internals that the recovered iterator and entry
// fragments use (the library keeps them internal): a map builder (MapBuilder / TrieMapBuilder, over
// a LinkedHashMap here, with its root and modification count), the builder's entries iterator
// (BuilderIterator, TrieMapIterator with its node path), a trie node cursor, a persistent
// container's items (ItemContainer, ContainerItem), and the base of a mutable map entry
// (KeyValueEntry, MutableMapEntry, EntryOwner).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TrieMapBuilder {
    final Map map = new LinkedHashMap();
    Object root = map;
    int modCount;

    boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    Object put(Object key, Object value) {
        modCount++;
        return map.put(key, value);
    }
}

final class MapBuilder extends TrieMapBuilder {}

class TrieNodeCursor {
    Object[] buffer = new Object[0];
    int index;
}

class NodeIterator extends TrieNodeCursor {}

final class MutableEntryNodeIterator extends NodeIterator {
    final EntryIterator owner;

    MutableEntryNodeIterator(EntryIterator owner) {
        this.owner = owner;
    }
}

/** The entries of a map builder, in order; remove takes the last returned one out. */
final class BuilderIterator implements Iterator {
    final TrieMapBuilder builder;
    final NodeIterator[] path;
    final Iterator entries;
    boolean hasNext;
    Map.Entry last;

    BuilderIterator(TrieMapBuilder builder, NodeIterator[] path) {
        this.builder = builder;
        this.path = path;
        this.entries = new ArrayList(builder.map.entrySet()).iterator();
        this.hasNext = entries.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        last = (Map.Entry) entries.next();
        hasNext = entries.hasNext();
        return last;
    }

    @Override
    public void remove() {
        builder.map.remove(last.getKey());
        builder.modCount++;
    }
}

final class TrieMapIterator {
    TrieMapBuilder builder = new TrieMapBuilder();
    boolean nextCalled;
    TrieNodeCursor[] path = {new TrieNodeCursor()};
    int pathIndex;
    int expectedModCount;

    /** Finds the path to the key again after the builder changed under the iterator. */
    void resetPath(int hash, Object root, Object key, int shift) {
        pathIndex = 0;
    }
}

final class EntryOwner {
    Object source;
}

final class ContainerItem {}

final class ItemContainer {
    final List items = new ArrayList();
}

class KeyValueEntry implements Map.Entry {
    final Object key;
    Object entryValue;

    KeyValueEntry(Object key, Object value, int kind) {
        this.key = key;
        this.entryValue = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return entryValue;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

interface MutableMapEntry extends Map.Entry, kotlin.jvm.internal.markers.KMutableMap.Entry {}
