/*
 * A failure reason with no data; the private constructor leaves only INSTANCE.
 */
package unnamed;

public final class NoPosition extends FailureReason {
    public static final NoPosition INSTANCE = new NoPosition();

    private NoPosition() {}
}
