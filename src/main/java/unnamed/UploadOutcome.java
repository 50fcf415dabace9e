package unnamed;

/** How a log-upload reply was classified by ServerResponseParser.parseResponse. */
public abstract class UploadOutcome {
}
