// Stand-in name for kotlin-stdlib's string comparisons (kotlin.text.StringsKt); each call hands on to it.
package unnamed;

import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {}

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean isEqual(String first, String second) {
        return StringsKt.equals(first, second, false);
    }
}
