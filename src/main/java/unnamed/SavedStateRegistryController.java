/*
 * Holds the saved-state registry wiring for one owner. performAttach must be called once, while
 * the owner's lifecycle is still INITIALIZED. It then notifies the registry and adds a lifecycle
 * observer.
 */
package unnamed;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.LinkedHashMap;

public final class SavedStateRegistryController {
    public Bundle restoredState;
    public final RegistryHook registry;
    public final SavedStateRegistryOwner owner;
    public final ComponentStore components = new ComponentStore(8);
    public final LinkedHashMap providers = new LinkedHashMap();
    public boolean allowRestore = true;
    public boolean isRestored;
    public boolean isAttached;

    public SavedStateRegistryController(SavedStateRegistryOwner owner, RegistryHook registry) {
        this.owner = owner;
        this.registry = registry;
    }

    public final void performAttach() {
        LifecycleOwner holder = this.owner;
        Lifecycle.State state = holder.getLifecycle().getCurrentState();
        // Attaching later, or a second time, reports an error through Errors.fail and returns
        // without touching the registry or the lifecycle.
        if (state != Lifecycle.State.INITIALIZED) {
            Errors.fail("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (this.isAttached) {
            Errors.fail("SavedStateRegistry was already attached.");
            return;
        }
        this.registry.onAttach();
        holder.getLifecycle().addObserver(new SharedCallback(3, this));
        // Set last, so a failure in onAttach or addObserver leaves the controller unattached.
        this.isAttached = true;
    }
}
