package unnamed;

/** The server already holds the uploaded entry. */
public final class UploadDuplicate extends UploadOutcome {
    public static final UploadDuplicate INSTANCE = new UploadDuplicate();

    private UploadDuplicate() {}
}
