// Stand-ins for androidx.savedstate's internals that the recovered registry controller drives (the
// library keeps them internal): RegistryHook (the registry, told when it is attached),
// ComponentStore (the registered providers, a small map) and SharedCallback (the lifecycle observer
// that allows restoring while the owner is started).
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.HashMap;

class RegistryHook {
    boolean attached;

    void onAttach() {
        attached = true;
    }
}

final class ComponentStore extends HashMap {
    ComponentStore(int capacity) {
        super(capacity);
    }
}

final class SharedCallback implements LifecycleEventObserver {
    final int kind;
    final SavedStateRegistryController controller;

    SharedCallback(int kind, SavedStateRegistryController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            controller.allowRestore = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            controller.allowRestore = false;
        }
    }
}
