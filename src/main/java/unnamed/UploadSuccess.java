/*
 * The UploadOutcome for an accepted upload, holding the server's reply body; WavelogUploader marks
 * the sent entries uploaded on it, and equality follows the body.
 */
package unnamed;

import java.util.Objects;

public final class UploadSuccess extends UploadOutcome {
    public final String body;

    public UploadSuccess(String body) {
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UploadSuccess && Objects.equals(body, ((UploadSuccess) other).body);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(body);
    }

    @Override
    public String toString() {
        return "UploadSuccess(body=" + body + ')';
    }
}
