package unnamed;

// Closes the stream with REFUSED_STREAM
public final class RefusedStreamHandler extends StreamErrorHandler {
    @Override
    public final void apply(HttpStream stream) {
        // Closes with no further detail; the second argument is null.
        stream.close(StreamErrorCode.REFUSED_STREAM, null);
    }
}
