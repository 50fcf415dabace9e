// Stand-in name for kotlin-stdlib's getOrNull (kotlin.collections.CollectionsKt); hands on to it.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListLookups {
    private ListLookups() {}

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
