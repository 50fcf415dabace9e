// Stand-in for androidx.collection's growable object list: storage of the given initial capacity.
package unnamed;

public final class GrowableArray {
    public Object[] content;
    public int size;

    public GrowableArray(int capacity) {
        this.content = new Object[capacity];
    }
}
