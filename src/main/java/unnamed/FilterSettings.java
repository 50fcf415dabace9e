package unnamed;

/** Which passes are shown: how many hours ahead, and the least elevation in degrees. */
public final class FilterSettings {
    public final int hoursAhead;
    public final int minElevation;

    public FilterSettings(int hoursAhead, int minElevation) {
        this.hoursAhead = hoursAhead;
        this.minElevation = minElevation;
    }
}
