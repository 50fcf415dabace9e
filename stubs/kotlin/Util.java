// Stand-in name for kotlin-stdlib's listOf and collectionSizeOrDefault (kotlin.collections).
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Util {
    private Util() {}

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
