/*
 * Deferred task whose produce runs one of two actions picked by kind, and always returns Unit.
 * Kind 0 refreshes a SaveableHolder from the stored arguments and re-registers it when its
 * registry or key has changed. Any other kind calls a four-argument function with the current
 * values of four MutableValues, then runs a follow-up Producer. What each arg slot and callback
 * hold depends on kind: in kind 0 callback carries the inputs array and arg4 the value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Producer {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object callback;

    public DeferredAction(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object callback, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.callback = callback;
    }

    @Override
    public final Object produce() {
        switch (kind) {
            case 0:
                SaveableHolder holder = (SaveableHolder) arg0;
                StateSaver saver = (StateSaver) arg1;
                SaveableRegistry registry = (SaveableRegistry) arg2;
                String key = (String) arg3;
                Object[] inputs = (Object[]) callback;
                // The registry is compared by reference and the key by equals, and changed ends
                // true if either differs; same registry with a new key still gives true.
                boolean registryChanged = true;
                if (holder.registry != registry) {
                    holder.registry = registry;
                } else {
                    registryChanged = false;
                }
                boolean changed = true;
                if (!Intrinsics.areEqual(holder.key, key)) {
                    holder.key = key;
                } else {
                    changed = registryChanged;
                }
                // Saver, value and inputs are overwritten on every call, whether or not anything
                // changed.
                holder.saver = saver;
                holder.value = arg4;
                holder.inputs = inputs;
                RegistryEntry entry = holder.entry;
                // Re-registration happens only when an entry already exists; the old entry is
                // unregistered and cleared before register runs, and a holder with a null entry is
                // updated but not registered here.
                if (entry != null && changed) {
                    ((RegistryEntryImpl) entry).unregister();
                    holder.entry = null;
                    holder.register();
                    break;
                }
                break;
            default:
                ((Function4) arg0).invoke(((MutableValue) arg1).getValue(), ((MutableValue) arg2).getValue(), ((MutableValue) arg3).getValue(), ((MutableValue) arg4).getValue());
                ((Producer) callback).produce();
                break;
        }
        return Unit.INSTANCE;
    }
}
