/*
 * A failure reason that keeps the latitude and longitude it was given.
 */
package unnamed;

public final class OutOfRange extends FailureReason {
    public final double latitude;
    public final double longitude;

    public OutOfRange(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
