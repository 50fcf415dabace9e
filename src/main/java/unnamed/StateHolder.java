/*
 * Stores an enabled flag together with an atomic pending reference that starts null and a progress
 * box that starts at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public final boolean enabled;
    public final AtomicReference pending = new AtomicReference(null);
    public final FloatBox progress = new FloatBox(0.0f);

    public StateHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
