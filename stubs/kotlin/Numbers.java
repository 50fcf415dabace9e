// Stand-in name for kotlin-stdlib's checkRadix (kotlin.text.CharsKt); hands on to it.
package unnamed;

import kotlin.text.CharsKt;

public final class Numbers {
    private Numbers() {}

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
