/*
 * Bundles six no-argument callbacks that settings cards run to start something outside the
 * composition; it holds them as given at construction.
 */
package unnamed;

/** What the settings screen starts: the location request, file imports, and permission requests. */
public final class SettingsLaunchers {
    public final Producer location;
    public final Producer satellites;
    public final Producer transceivers;
    public final Producer bluetooth;
    public final Producer network;
    public final Producer importUrl;

    public SettingsLaunchers(Producer location, Producer satellites, Producer transceivers, Producer bluetooth, Producer network, Producer importUrl) {
        this.location = location;
        this.satellites = satellites;
        this.transceivers = transceivers;
        this.bluetooth = bluetooth;
        this.network = network;
        this.importUrl = importUrl;
    }
}
