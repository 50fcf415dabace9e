// Stand-in name for kotlin-stdlib's collection functions (kotlin.collections.CollectionsKt); hands on to it.
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }
}
