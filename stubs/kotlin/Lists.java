// Stand-in name for kotlin-stdlib's listOf and list plus (kotlin.collections.CollectionsKt); hands on
// to them.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {}

    public static List of(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static List plus(List first, List second) {
        return CollectionsKt.plus(first, second);
    }
}
