// Stand-in name for helpers that compiled Compose code calls: sp text sizes, Spacer, coerceIn, and
// kotlin-stdlib's mapOf of pairs and getValue.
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

    /** Compose's Spacer: no size of its own, only the size that its modifier or weight fixes. */
    public static void spacer(UiComposer composer, UiModifier modifier) {
        composer.emit(new View(composer.context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                setMeasuredDimension(fixedSize(widthSpec), fixedSize(heightSpec));
            }
        }, modifier);
    }

    private static int fixedSize(int spec) {
        return View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(spec) : 0;
    }

    /** kotlin's coerceIn. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static Map mapOf(CharIntPair[] pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (CharIntPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Object requireValue(Object key, Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
