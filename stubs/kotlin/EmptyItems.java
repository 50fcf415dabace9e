// Stand-in name for kotlin-stdlib's EmptyList (what emptyList() returns), under the two names the
// compiled code reads it by.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();
    public static final List LIST = INSTANCE;

    private EmptyItems() {}
}
