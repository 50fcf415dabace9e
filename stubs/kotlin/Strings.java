// Stand-in name for kotlin-stdlib's text functions (kotlin.text.StringsKt); each call hands on to it.
package unnamed;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {}

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String prefix(int count, String text) {
        return StringsKt.take(text, count);
    }
}
