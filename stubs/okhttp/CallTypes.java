// Stand-ins for OkHttp's call internals that the recovered fragments use (OkHttp keeps them
// internal): RealCall with its event listener, Exchange (a request/response exchange and how its
// body completes), RealConnection, and the route planner's plan (ConnectionPlan, ConnectResult).
package unnamed;

import java.io.IOException;

class RealCall {
    Object eventListener = new Object();
}

class Exchange {
    Object call = new RealCall();
    IOException completedWith;

    /** Marks the request or response body done; the failure, if any, goes back to the caller. */
    static IOException bodyComplete(Exchange exchange, boolean requestDone, IOException failure, int mask) {
        exchange.completedWith = failure;
        return failure;
    }
}

class RealConnection {}

class ConnectResult {}

interface ConnectionPlan {
    RealConnection route();

    ConnectResult connect();

    ConnectionPlan retry();

    ConnectResult reconnect();

    void cancel();

    boolean isReady();
}
