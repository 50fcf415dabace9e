// Stand-in for kotlin-stdlib's FilteringSequence: the items for which the predicate gives sendWhen.
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FilteredSequence implements Sequence {
    private final Sequence filtered;

    public FilteredSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.filtered = sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate);
    }

    @Override
    public Iterator iterator() {
        return filtered.iterator();
    }
}
