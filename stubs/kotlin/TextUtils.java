// Stand-in name for kotlin-stdlib's check(): the exception that a failed check throws.
package unnamed;

public final class TextUtils {
    private TextUtils() {}

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
