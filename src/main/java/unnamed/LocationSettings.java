package unnamed;

/** The station position that the settings show. */
public final class LocationSettings {
    public final GeoPosition position;

    public LocationSettings(GeoPosition position) {
        this.position = position;
    }
}
