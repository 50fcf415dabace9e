// Stand-in for kotlin-stdlib's FilteringSequence: the items of a sequence for which the predicate
// gives matching. Its iterator is the first commit's FilteredIterator.
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteredSequence implements Sequence {
    final Sequence items;
    final boolean matching;
    final Function1 predicate;

    public FilteredSequence(Sequence items, boolean matching, Function1 predicate) {
        this.items = items;
        this.matching = matching;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this);
    }
}
