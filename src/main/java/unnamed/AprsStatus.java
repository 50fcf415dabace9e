/*
 * The APRS connection's states: idle, connecting, connected or failed.
 */
package unnamed;

public enum AprsStatus {
    Idle,
    Connecting,
    Connected,
    Error
}
