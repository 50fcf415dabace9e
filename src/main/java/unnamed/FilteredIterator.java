/*
 * Lazily yields the items of a FilteredSequence whose predicate result equals its matching flag,
 * so one class covers both keeping and dropping matches. The look-ahead lives in advance, which
 * fills nextItem and sets state. hasNext and next call it only while state is -1, so repeated
 * hasNext calls consume no extra source items.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteredIterator implements Iterator, KMappedMarker {

    public Object nextItem;

    public final FilteredSequence source;

    public final Iterator iterator;

    // -1: not computed yet, 0: exhausted, 1: nextItem holds the next match
    public int state;

    public FilteredIterator(FilteredSequence source) {
        this.source = source;
        this.iterator = source.items.iterator();
        this.state = -1;
    }

    public final void advance() {
        while (iterator.hasNext()) {
            Object item = iterator.next();
            FilteredSequence source = this.source;
            // Example: with matching false, an item for which the predicate returns false is kept.
            if (((Boolean) source.predicate.invoke(item)).booleanValue() == source.matching) {
                nextItem = item;
                state = 1;
                return;
            }
        }
        // Once exhausted, state stays 0 and no further source items are read.
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == -1) {
            advance();
        }
        if (state == 0) {
            Checks.noSuchElement();
            return null;
        }
        Object item = nextItem;
        // Clearing the slot and resetting to -1 makes the following hasNext or next fetch a fresh
        // match.
        nextItem = null;
        state = -1;
        return item;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
