// Stand-in name for kotlin-stdlib's text functions (kotlin.text.StringsKt), each handing on to it, and the
// joining of a data class's toString.
package unnamed;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {}

    /** A data class's toString: the three parts joined. */
    public static String joinParts(String first, String second, String third) {
        return first + second + third;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String prefix(int count, String text) {
        return StringsKt.take(text, count);
    }
}
