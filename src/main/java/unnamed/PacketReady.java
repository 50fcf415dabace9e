/*
 * A packet result that carries the finished packet as one text line.
 */
package unnamed;

public final class PacketReady extends PacketResult {
    public final String line;

    public PacketReady(String line) {
        this.line = line;
    }
}
