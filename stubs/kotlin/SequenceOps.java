// Stand-in name for kotlin-stdlib's sequence functions (kotlin.sequences.SequencesKt); hands on to it.
package unnamed;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceOps {
    private SequenceOps() {}

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
