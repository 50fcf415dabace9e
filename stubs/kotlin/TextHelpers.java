// Stand-in name for kotlin-stdlib's text functions (kotlin.text.StringsKt); each call hands on to it.
package unnamed;

import kotlin.text.StringsKt;

public final class TextHelpers {
    private TextHelpers() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static Character firstCharOrNull(String text) {
        return StringsKt.firstOrNull(text);
    }

    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }
}
