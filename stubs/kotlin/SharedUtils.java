// Stand-in name for kotlin-stdlib's listOf and collectionSizeOrDefault (kotlin.collections.CollectionsKt); hands on to it.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SharedUtils {
    private SharedUtils() {}

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
