package unnamed;

/** One beacon attempt: the packet line sent (or ""), its outcome and whether the login was verified. */
public final class AprsEvent {
    public final long time;
    public final String line;
    public final boolean success;
    public final String message;
    public final boolean verified;

    public AprsEvent(long time, String line, boolean success, String message, boolean verified) {
        this.time = time;
        this.line = line;
        this.success = success;
        this.message = message;
        this.verified = verified;
    }

    @Override
    public String toString() {
        return "AprsEvent(time=" + time + ", line=" + line + ", success=" + success + ", message="
            + message + ", verified=" + verified + ')';
    }
}
