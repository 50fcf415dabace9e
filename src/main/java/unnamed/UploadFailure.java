/*
 * The UploadOutcome for a failed upload, carrying the reason text that the log screen shows; two
 * failures are equal when their messages match, null included.
 */
package unnamed;

import java.util.Objects;

public final class UploadFailure extends UploadOutcome {
    public final String message;

    public UploadFailure(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UploadFailure && Objects.equals(message, ((UploadFailure) other).message);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(message);
    }

    @Override
    public String toString() {
        return "UploadFailure(message=" + message + ')';
    }
}
