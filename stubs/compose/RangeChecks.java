// Stand-in name for Compose's TextRange argument check: IllegalArgumentException with the message.
package unnamed;

public final class RangeChecks {
    private RangeChecks() {}

    public static void fail(String message) {
        Requirements.fail(message);
    }
}
