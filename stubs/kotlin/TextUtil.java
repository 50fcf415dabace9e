// Stand-in name for kotlin-stdlib's text functions (kotlin.text.StringsKt); each call hands on to it.
package unnamed;

import kotlin.text.StringsKt;

public final class TextUtil {
    private TextUtil() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The one character of a one-character string, as a map key. */
    public static Character keyOf(String text) {
        return StringsKt.single(text);
    }
}
