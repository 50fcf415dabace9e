package unnamed;

/** The station's position in degrees, with its 8-character grid locator. */
public final class GeoPosition {
    public final double latitude;
    public final double longitude;
    public final String locator;

    public GeoPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locator = UiHelpers.toMaidenhead(latitude, longitude);
    }
}
