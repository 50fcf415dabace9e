package unnamed;

/** The outcome of CoreHelpers.buildPositionPacket. */
public abstract class PacketResult {
}
