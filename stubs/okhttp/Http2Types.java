// Stand-ins for OkHttp's HTTP/2 internals that the recovered fragments use (OkHttp keeps the members
// they read internal): MultiplexedStream (Http2Stream: its send window, closing it with an error
// code), StreamError (ErrorCode) and StreamErrorHandler (Http2Connection.Listener).
package unnamed;

import java.io.IOException;

class MultiplexedStream {
    long sendWindow;
    StreamError closedWith;

    void close(StreamError error, IOException cause) throws IOException {
        closedWith = error;
    }
}

enum StreamError {
    NO_ERROR,
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    FLOW_CONTROL_ERROR,
    SETTINGS_TIMEOUT,
    STREAM_CLOSED,
    FRAME_SIZE_ERROR,
    REFUSED_STREAM,
    CANCEL,
    COMPRESSION_ERROR,
    CONNECT_ERROR,
    ENHANCE_YOUR_CALM,
    INADEQUATE_SECURITY,
    HTTP_1_1_REQUIRED
}

abstract class StreamErrorHandler {
    abstract void apply(MultiplexedStream stream) throws IOException;
}
