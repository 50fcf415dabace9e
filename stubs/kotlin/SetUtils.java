// Stand-in name for kotlin-stdlib's setOf (kotlin.collections.SetsKt); hands on to it.
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetUtils {
    private SetUtils() {}

    public static Set setOf(Object[] items) {
        return SetsKt.setOf(items);
    }
}
