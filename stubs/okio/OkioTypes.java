// Stand-ins for okio's buffer and stream types as the recovered fragments call them (their calls put
// the byte count before the buffer, unlike okio's own): Source, Sink and Timeout, a segmented Buffer
// with its Segment and SegmentPool, and RealBufferedSource (a buffer in front of an upstream source).
package unnamed;

import java.io.IOException;

interface Source {
    /** Reads up to byteCount bytes into sink; -1 at the end. Like okio's Kotlin, no checked exception. */
    long read(long byteCount, Buffer sink);
}

interface Sink {
    void write(long byteCount, Buffer source) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;

    Timeout timeout();
}

class Timeout {}

final class Segment {
    final byte[] data = new byte[8192];
    int pos;
    int limit;
    Segment next;

    Segment next() {
        return next;
    }
}

final class SegmentPool {
    private SegmentPool() {}

    /** A segment that is read to its end goes back to the pool; the stand-in lets it go. */
    static void recycle(Segment segment) {
        segment.next = null;
    }
}

final class Buffer implements Source {
    Segment head;
    long size;

    void write(byte[] bytes, int offset, int count) {
        while (count > 0) {
            Segment tail = head;
            while (tail != null && tail.next != null) {
                tail = tail.next;
            }
            if (tail == null || tail.limit == tail.data.length) {
                Segment fresh = new Segment();
                if (tail == null) {
                    head = fresh;
                } else {
                    tail.next = fresh;
                }
                tail = fresh;
            }
            int n = Math.min(count, tail.data.length - tail.limit);
            System.arraycopy(bytes, offset, tail.data, tail.limit, n);
            tail.limit += n;
            size += n;
            offset += n;
            count -= n;
        }
    }

    byte readByte() {
        Segment s = head;
        byte b = s.data[s.pos++];
        size--;
        if (s.pos == s.limit) {
            head = s.next;
            SegmentPool.recycle(s);
        }
        return b;
    }

    int read(byte[] sink, int offset, int byteCount) {
        Segment s = head;
        if (s == null) {
            return -1;
        }
        int n = Math.min(byteCount, s.limit - s.pos);
        System.arraycopy(s.data, s.pos, sink, offset, n);
        s.pos += n;
        size -= n;
        if (s.pos == s.limit) {
            head = s.next;
            SegmentPool.recycle(s);
        }
        return n;
    }

    @Override
    public long read(long byteCount, Buffer sink) {
        if (size == 0) {
            return -1;
        }
        byte[] bytes = new byte[(int) Math.min(byteCount, size)];
        int n = read(bytes, 0, bytes.length);
        sink.write(bytes, 0, n);
        return n;
    }
}

final class RealBufferedSource implements Source {
    final Source upstream;
    final Buffer buffer = new Buffer();
    boolean closed;

    RealBufferedSource(Source upstream) {
        this.upstream = upstream;
    }

    @Override
    public long read(long byteCount, Buffer sink) {
        if (buffer.size == 0 && upstream.read(8192L, buffer) == -1L) {
            return -1;
        }
        return buffer.read(byteCount, sink);
    }

    void close() {
        closed = true;
    }
}
