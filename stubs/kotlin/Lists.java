// Stand-in name for kotlin-stdlib's listOf (kotlin.collections.CollectionsKt); hands on to it.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {}

    public static List of(Object[] items) {
        return CollectionsKt.listOf(items);
    }
}
