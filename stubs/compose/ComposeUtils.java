// Stand-in name for helpers that compiled Compose code calls: sp text sizes, Spacer, and
// kotlin-stdlib's mapOf of pairs.
package unnamed;

import android.view.View;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ComposeUtils {
    private ComposeUtils() {}

    /** A text size in sp. */
    public static long sp(int value) {
        return value;
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        composer.emit(new View(composer.context), modifier);
    }

    public static Map mapOf(CharIntPair[] pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (CharIntPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
