// Stand-in for Compose's LazyLayoutKeyIndexMap: the keys of a lazy list's items by index.
package unnamed;

import java.util.List;

public final class KeyIndexMap {
    private final List<Object> keys;

    public KeyIndexMap(List<Object> keys) {
        this.keys = keys;
    }

    public int size() {
        return keys.size();
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public int indexOf(Object key) {
        return keys.indexOf(key);
    }
}
