/*
 * Builds a switch table indexed by Lifecycle.Event ordinals: ON_START maps to 1, ON_STOP to 2,
 * ON_DESTROY to 3, and every other event to 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$unnamed$LifecycleEventType;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each catch lets the table still load if that event constant is missing at run time.
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEventType = ordinals;
    }
}
