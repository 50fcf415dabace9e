/*
 * Sends APRS position beacons over one cached client connection and reports each outcome to a
 * status holder and an event sink. beaconNow reads the settings and the current position, then
 * builds a packet. If building fails, it emits an error event without touching the network.
 * Otherwise it creates the client on first use, reconnects only when the socket is missing,
 * unconnected or closed, and sends the line. An exception closes and drops the cached client, so
 * the next beacon builds a new one. disconnect cancels the stored job, closes the client and
 * returns the status to Idle.
 */
package unnamed;

import java.net.Socket;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Owns a single long-lived APRS-IS connection and pushes position beacons through it.
 * Once connected the connection is reused for all subsequent beacons.
 */
public final class AprsConnector {
  public final Object settingsProvider;
  public final Object positionProvider;
  public final Object statusHolder;
  public final Object eventSink;
  public final Object scope;
  /**
   * Cached connection. It is null until the first beacon that gets past packet building, and it is
   * reset to null by disconnect or by an exception in beaconNow.
   */
  public Object client;
  /**
   * beaconNow never assigns this; disconnect cancels it and then clears it.
   */
  public Object job;
  public Object extraCallback;

  public AprsConnector(ValueSupplier settingsProvider, ValueSupplier positionProvider, StatusHolder statusHolder, EventSink eventSink) {
    this.settingsProvider = settingsProvider;
    this.positionProvider = positionProvider;
    this.statusHolder = statusHolder;
    this.eventSink = eventSink;
    // A supervisor job keeps one failed child from cancelling the scope's other children.
    CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    this.scope = CoreHelpers.scopeOf(SharedOps.plus(supervisor, ContextElements.background));
  }

  /**
   * Sends one position beacon if APRS is enabled and a callsign is configured,
   * reporting the outcome as a status change and an event.
   */
  public Unit beaconNow() {
    AprsSettings settings = (AprsSettings) ((ValueSupplier) this.settingsProvider).get();
    // Disabled APRS or a blank callsign (empty or whitespace only) returns at once, with no status
    // change and no event.
    if (settings.enabled && !StringsKt.isBlank(settings.callsign)) {
      ((StatusHolder) this.statusHolder).set(AprsStatus.Connecting);
      try {
        CharIntPair position = (CharIntPair) ((ValueSupplier) this.positionProvider).get();
        // With no position, null latitude and longitude are passed to the builder.
        PacketResult packet = CoreHelpers.buildPositionPacket(settings.callsign, settings.ssid,
            position != null ? (Double) position.first : null,
            position != null ? (Double) position.second : null,
            settings.packetPath, settings.sendFrequency, settings.noActivity, settings.symbolTable, settings.symbolCode, settings.comment);
        if (packet instanceof PacketFailure) {
          ((StatusHolder) this.statusHolder).set(AprsStatus.Error);
          long now = System.currentTimeMillis();
          FailureReason reason = ((PacketFailure) packet).reason;
          String message;
          // Each failure reason maps to a fixed message, and the event carries an empty line with
          // success false.
          if (reason.equals(NoPosition.INSTANCE)) {
            message = "no position yet";
          } else if (reason.equals(NoCallsign.INSTANCE)) {
            message = "no callsign set";
          } else {
            if (!(reason instanceof OutOfRange)) {
              // Thrown inside the try, so it reaches the catch below if
              // NoWhenBranchMatchedException is an Exception.
              throw new NoWhenBranchMatchedException();
            }
            message = "position out of range";
          }
          ((EventSink) this.eventSink).emit(new AprsEvent(now, "", false, message, true));
          return Unit.INSTANCE;
        }
        String line = ((PacketReady) packet).line;
        AprsClient current = (AprsClient) this.client;
        // The client is built from host, port, callsign, SSID and resolved passcode only on first
        // use. Later settings changes take effect only after the cached client has been dropped.
        if (current == null) {
          current = new AprsClient(settings.host, settings.port, settings.callsign, settings.ssid,
              Passcodes.resolve(settings.callsign, settings.passcode));
          this.client = current;
        }
        boolean connected;
        // The socket is read under the client's lock. It counts as live only if it exists, reports
        // connected and is not closed.
        synchronized (current.lock) {
          Socket socket = current.socket;
          if (socket != null && socket.isConnected()) {
            Socket latest = current.socket;
            connected = latest != null && !latest.isClosed();
          } else {
            connected = false;
          }
        }
        if (!connected) {
          current.connect();
        }
        // Connected is set before the send, so the status reads Connected while the reply is
        // awaited. It is then set again or replaced by Error.
        AprsStatus connectedStatus = AprsStatus.Connected;
        ((StatusHolder) this.statusHolder).set(connectedStatus);
        CharIntPair reply = current.send(line);
        // A null reply gives accepted false and the message "no connection".
        boolean accepted = reply != null && ((Boolean) reply.first).booleanValue();
        String replyText;
        if (reply == null || (replyText = (String) reply.second) == null) {
          replyText = "no connection";
        }
        // An unverified login overrides acceptance. For example, accepted true with
        // UnverifiedLogin gives success false and "login not verified", while accepted false with
        // a verified login keeps the reply text.
        boolean loginUnverified = current.loginState instanceof UnverifiedLogin;
        boolean success = accepted && !loginUnverified;
        String message = !success && loginUnverified ? "login not verified" : replyText;
        long now = System.currentTimeMillis();
        ((EventSink) this.eventSink).emit(new AprsEvent(now, line, success, message, !loginUnverified));
        if (success) {
          ((StatusHolder) this.statusHolder).set(connectedStatus);
        } else {
          ((StatusHolder) this.statusHolder).set(AprsStatus.Error);
        }
      } catch (Exception e) {
        // Close errors are swallowed, so the client is still dropped and the error status and
        // event are still reported.
        try {
          AprsClient stale = (AprsClient) this.client;
          if (stale != null) {
            stale.close();
          }
        } catch (Throwable ignored) {
          // ignore errors during cleanup
        }
        this.client = null;
        ((StatusHolder) this.statusHolder).set(AprsStatus.Error);
        long now = System.currentTimeMillis();
        // An exception with a null message is reported as "error".
        String message = e.getMessage();
        ((EventSink) this.eventSink).emit(new AprsEvent(now, "", false, message == null ? "error" : message, false));
      }
      return Unit.INSTANCE;
    }
    return Unit.INSTANCE;
  }

  /** Cancels the running job, closes the current connection (if any) and resets state to Idle. */
  public void disconnect() {
    Job running = (Job) this.job;
    if (running != null) {
      running.cancel(null);
    }
    this.job = null;
    // Close failures are ignored, so the reference is still cleared and the status still reaches
    // Idle.
    try {
      AprsClient current = (AprsClient) this.client;
      if (current != null) {
        current.close();
      }
    } catch (Throwable ignored) {
      // ignore errors during cleanup
    }
    this.client = null;
    ((StatusHolder) this.statusHolder).set(AprsStatus.Idle);
  }

  // fills the same slots with a UI component configuration
  public AprsConnector(ModifierChain modifier, ComponentState state, ShapeSpec shape, ColorSpec colors, SuspendFunction content, InsetSpec insets, BorderSpec border, SuspendFunction trailing) {
    this.settingsProvider = modifier;
    this.positionProvider = state;
    this.statusHolder = shape;
    this.eventSink = colors;
    this.scope = content;
    this.client = insets;
    this.job = border;
    this.extraCallback = trailing;
  }
}
