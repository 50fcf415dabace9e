/*
 * Iterates either the entries of a MapBuilder (mode 0) or the items of an ItemContainer (mode 1),
 * picking behaviour by the mode set in the constructor. Mode 0 delegates to a BuilderIterator and
 * supports remove(). Mode 1 wraps the container's list iterator and rejects remove().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EntryIterator implements Iterator, KMappedMarker {
    public final Iterator delegate;
    // 0 walks a map builder, 1 walks a read-only item list
    public final int mode;

    public EntryIterator(MapBuilder map) {
        this.mode = 0;
        // Eight MutableEntryNodeIterator objects, each bound to this iterator, are handed to the
        // BuilderIterator as its node stack.
        NodeIterator[] entrySet = new NodeIterator[8];
        for (int i = 0; i < 8; i++) {
            entrySet[i] = new MutableEntryNodeIterator(this);
        }
        this.delegate = new BuilderIterator(map, entrySet);
    }

    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Mode 0 reads BuilderIterator's hasNext field directly instead of calling a
                // method.
                return ((BuilderIterator) this.delegate).hasNext;
            default:
                return this.delegate.hasNext();
        }
    }

    public final Object next() {
        switch (this.mode) {
            case 0:
                return (Map.Entry) ((BuilderIterator) this.delegate).next();
            default:
                return (ContainerItem) this.delegate.next();
        }
    }

    public final void remove() {
        switch (this.mode) {
            case 0:
                ((BuilderIterator) this.delegate).remove();
                return;
            default:
                // Mode 1 is read-only, so removal always throws.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public EntryIterator(ItemContainer builder) {
        this.mode = 1;
        this.delegate = builder.items.iterator();
    }
}
