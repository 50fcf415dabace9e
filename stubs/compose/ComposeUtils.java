// Stand-in name for helpers that compiled Compose code calls; mapOf is kotlin-stdlib's mapOf of pairs.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComposeUtils {
    private ComposeUtils() {}

    public static Map mapOf(CharIntPair[] pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (CharIntPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
