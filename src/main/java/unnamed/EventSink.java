/*
 * Both methods lock the same instance, so events returns a snapshot copy that later calls to emit
 * leave unchanged.
 */
package unnamed;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

/** Keeps the APRS events in order. */
public final class EventSink {
    private final List<AprsEvent> events = new ArrayList<>();

    public synchronized void emit(AprsEvent event) {
        Log.i("APRS", event.toString());
        events.add(event);
    }

    public synchronized List<AprsEvent> events() {
        return new ArrayList<>(events);
    }
}
