/*
 * An InputStream view over a byte source: most methods treat kind 0 as a plain Buffer and any
 * other kind as a RealBufferedSource, casting source to match. For the buffered source, reads
 * drain its in-memory buffer first and refill it from upstream, requesting up to 8192 bytes, only
 * when it is empty. They return -1 once upstream reports end. Operations on a closed buffered
 * source call Checks.illegalState and otherwise fall back to 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SourceInputStream extends InputStream {
    public final int kind;
    public final Source source;

    public SourceInputStream(Source source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int available() {
        switch (this.kind) {
            case 0:
                // Capped at Integer.MAX_VALUE because available returns an int.
                return (int) Math.min(((Buffer) this.source).size, 2147483647L);
            default: {
                RealBufferedSource bufferedSource = (RealBufferedSource) this.source;
                int available;
                if (!bufferedSource.closed) {
                    // Only bytes already buffered are counted; upstream is not read.
                    available = (int) Math.min(bufferedSource.buffer.size, 2147483647L);
                } else {
                    Checks.illegalState("closed");
                    available = 0;
                }
                return available;
            }
        }
    }

    @Override
    public final void close() throws IOException {
        // Only the buffered-source kind owns something to close; closing a Buffer view does
        // nothing.
        switch (this.kind) {
            case 0:
                break;
            default:
                ((RealBufferedSource) this.source).close();
                break;
        }
    }

    @Override
    public final int read() {
        switch (this.kind) {
            case 0: {
                Buffer buffer = (Buffer) this.source;
                // Masking with 255 turns a signed byte into 0 to 255, so a 0xFF byte returns 255
                // rather than colliding with -1 for end of stream.
                return buffer.size > 0L ? buffer.readByte() & 255 : -1;
            }
            default: {
                RealBufferedSource bufferedSource = (RealBufferedSource) this.source;
                Buffer buffer = bufferedSource.buffer;
                int result = -1;
                if (!bufferedSource.closed) {
                    // Upstream is read only when the buffer is empty.
                    if (buffer.size != 0L || bufferedSource.upstream.read(8192L, buffer) != -1L) {
                        result = buffer.readByte() & 255;
                    }
                } else {
                    Checks.illegalState("closed");
                    result = 0;
                }
                return result;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return (Buffer) this.source + ".inputStream()";
            default:
                return (RealBufferedSource) this.source + ".inputStream()";
        }
    }

    @Override
    public long transferTo(OutputStream out) throws IOException {
        switch (this.kind) {
            // Only kind 1 overrides transferTo; every other kind, including the Buffer-backed 0,
            // uses the InputStream default.
            case 1: {
                out.getClass();
                RealBufferedSource bufferedSource = (RealBufferedSource) this.source;
                Buffer buffer = bufferedSource.buffer;
                long total = 0L;
                if (!bufferedSource.closed) {
                    // Each pass refills an empty buffer from upstream and drains everything
                    // buffered to out, stopping when upstream returns -1.
                    while (buffer.size != 0L || bufferedSource.upstream.read(8192L, buffer) != -1L) {
                        long size = buffer.size;
                        total += size;
                        Util.checkOffsetAndCount(size, 0L, size);
                        Segment s = buffer.head;
                        while (size > 0L) {
                            s.getClass();
                            // Copies straight from segment data, at most the bytes left in this
                            // segment; for example, 3000 buffered bytes held as 2000 and 1000 are
                            // written in two calls.
                            int toCopy = (int) Math.min(size, s.limit - s.pos);
                            out.write(s.data, s.pos, toCopy);
                            int pos = s.pos += toCopy;
                            buffer.size -= (long) toCopy;
                            size -= (long) toCopy;
                            if (pos == s.limit) {
                                // the segment is drained: unlink it and hand it back to the pool
                                Segment next = buffer.head = s.next();
                                SegmentPool.recycle(s);
                                s = next;
                            }
                        }
                    }
                    return total;
                }
                Checks.illegalState("closed");
                return total;
            }
            default:
                return super.transferTo(out);
        }
    }

    @Override
    public final int read(byte[] sink, int offset, int byteCount) {
        // Dereferences sink so a null array fails with NullPointerException.
        sink.getClass();
        switch (this.kind) {
            case 0:
                return ((Buffer) this.source).read(sink, offset, byteCount);
            default: {
                RealBufferedSource bufferedSource = (RealBufferedSource) this.source;
                Buffer buffer = bufferedSource.buffer;
                int result;
                if (!bufferedSource.closed) {
                    // Offset and count are validated against sink before any upstream read.
                    Util.checkOffsetAndCount(sink.length, offset, byteCount);
                    result = buffer.size == 0L && bufferedSource.upstream.read(8192L, buffer) == -1L
                            ? -1
                            : buffer.read(sink, offset, byteCount);
                } else {
                    Checks.illegalState("closed");
                    result = 0;
                }
                return result;
            }
        }
    }
}
