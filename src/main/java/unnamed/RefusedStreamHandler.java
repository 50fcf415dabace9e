/*
 * The null argument supplies no cause, and any IOException from close reaches the caller.
 */
package unnamed;

// Closes the stream with REFUSED_STREAM
public final class RefusedStreamHandler extends StreamErrorHandler {
    @Override
    public final void apply(MultiplexedStream stream) throws java.io.IOException {
        stream.close(StreamError.REFUSED_STREAM, null);
    }
}
