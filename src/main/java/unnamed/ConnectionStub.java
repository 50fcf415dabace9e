/*
 * A connection plan for a route that is already connected: it reports ready and returns its stored
 * connection, while connect, reconnect, retry and cancel always throw IllegalStateException.
 */
package unnamed;

public final class ConnectionStub implements ConnectionPlan {
  public final RealConnection route;

  public ConnectionStub(RealConnection route) {
    this.route = route;
  }

  @Override
  public final RealConnection route() {
    return route;
  }

  @Override
  public final ConnectResult connect() {
    throw new IllegalStateException("already connected");
  }

  @Override
  public final ConnectionPlan retry() {
    throw new IllegalStateException("unexpected retry");
  }

  @Override
  public final ConnectResult reconnect() {
    throw new IllegalStateException("already connected");
  }

  @Override
  public final void cancel() {
    throw new IllegalStateException("unexpected cancel");
  }

  @Override
  public final boolean isReady() {
    // Ready unconditionally, since the connection is held from construction.
    return true;
  }
}
