package unnamed;

import java.io.IOException;

/** A sink which forwards calls to another. Useful for wrapping another sink. */
public final class ForwardingSink implements Sink {
  public final Exchange owner;
  public final Sink delegate;
  public boolean closed;
  public boolean firstWrite;
  public boolean failed;
  public long bytesWritten;

  /** Sets the delegate of this to {@code delegate}. */
  public ForwardingSink(Exchange owner, Sink delegate) {
    this.owner = owner;
    this.delegate = delegate;
    firstWrite = true;
  }

  /** Closes the delegate. */
  public final void closeDelegate() throws IOException {
    delegate.close();
  }

  /** Reports completion to the owner once; later calls return {@code toThrow} unchanged. */
  public final IOException handleIoException(IOException toThrow) {
    if (failed) return toThrow;
    failed = true;
    // Completion is reported at most once, whether it comes from a write, flush or close failure
    // or from a normal close.
    return Exchange.bodyComplete(owner, true, toThrow, 4);
  }

  @Override
  public void write(long byteCount, Buffer source) throws IOException {
    if (closed) {
      Checks.illegalState("closed");
      return;
    }
    try {
      if (firstWrite) {
        firstWrite = false;
        ((RealCall) owner.call).eventListener.getClass();
      }
      delegate.write(byteCount, source);
      // Counts only bytes the delegate accepted; a throwing write adds nothing.
      bytesWritten += byteCount;
    } catch (IOException e) {
      throw handleIoException(e);
    }
  }

  /** Flushes the delegate. */
  public final void flushDelegate() throws IOException {
    delegate.flush();
  }

  @Override
  public void flush() throws IOException {
    try {
      flushDelegate();
    } catch (IOException e) {
      throw handleIoException(e);
    }
  }

  @Override
  public void close() throws IOException {
    // A repeated close does nothing, and closed is set first, so a failing delegate close is not
    // retried.
    if (closed) return;
    closed = true;
    try {
      closeDelegate();
      // Reports completion with no exception; a later failure returns its exception without
      // reporting again.
      handleIoException(null);
    } catch (IOException e) {
      throw handleIoException(e);
    }
  }

  /** Get Timeout from {@link #delegate} */
  @Override
  public Timeout timeout() {
    return delegate.timeout();
  }

  @Override
  public String toString() {
    return ForwardingSink.class.getSimpleName() + '(' + delegate + ')';
  }
}
