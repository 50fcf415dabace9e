// Stand-in for Compose's SaveableStateRegistry.Entry: a registered provider.
package unnamed;

public interface RegistryEntry {
    void unregister();
}
