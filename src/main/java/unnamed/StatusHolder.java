package unnamed;

/** The APRS connection status that the service and screens read. */
public final class StatusHolder {
    private volatile AprsStatus status = AprsStatus.Idle;

    public void set(AprsStatus status) {
        this.status = status;
    }

    public AprsStatus get() {
        return status;
    }
}
