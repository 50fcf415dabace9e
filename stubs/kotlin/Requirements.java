// Stand-in name for kotlin-stdlib's require failure: IllegalArgumentException with the message.
package unnamed;

public final class Requirements {
    private Requirements() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
