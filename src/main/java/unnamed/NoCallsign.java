/*
 * A single shared failure reason; the private constructor leaves only INSTANCE.
 */
package unnamed;

public final class NoCallsign extends FailureReason {
    public static final NoCallsign INSTANCE = new NoCallsign();

    private NoCallsign() {}
}
