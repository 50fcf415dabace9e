// Stand-in for Compose's SaveableStateRegistry: values restored under their keys, and the providers
// that save the current ones.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SaveableRegistry {
    private final Map<String, Object> restored;
    private final Map<String, Producer> providers = new LinkedHashMap<>();

    public SaveableRegistry(Map<String, Object> restored) {
        this.restored = restored == null ? new HashMap<>() : new HashMap<>(restored);
    }

    public Object consumeRestored(String key) {
        return restored.remove(key);
    }

    public RegistryEntry registerProvider(String key, Producer provider) {
        providers.put(key, provider);
        return new RegistryEntryImpl(() -> providers.remove(key, provider));
    }

}
