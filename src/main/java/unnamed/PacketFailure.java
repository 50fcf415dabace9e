/*
 * A packet result that carries the reason no packet was built.
 */
package unnamed;

public final class PacketFailure extends PacketResult {
    public final FailureReason reason;

    public PacketFailure(FailureReason reason) {
        this.reason = reason;
    }
}
