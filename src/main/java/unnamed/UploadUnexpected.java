/*
 * The UploadOutcome for a reply that fits no other class, holding its body; the log screen shows
 * that body, and WavelogUploader leaves the entries unmarked.
 */
package unnamed;

import java.util.Objects;

public final class UploadUnexpected extends UploadOutcome {
    public final String body;

    public UploadUnexpected(String body) {
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UploadUnexpected && Objects.equals(body, ((UploadUnexpected) other).body);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(body);
    }

    @Override
    public String toString() {
        return "UploadUnexpected(body=" + body + ')';
    }
}
