// Stand-in name for kotlin-stdlib's check() (the exception a failed check throws) and a data class's
// toString ending.
package unnamed;

public final class TextUtils {
    private TextUtils() {}

    /** The end of a data class's toString: the number and the closing character. */
    public static String closeWith(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
