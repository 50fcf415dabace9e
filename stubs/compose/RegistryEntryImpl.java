// Stand-in for the entry that Compose's SaveableStateRegistry hands out: unregistering removes the
// provider.
package unnamed;

public final class RegistryEntryImpl implements RegistryEntry {
    private final Runnable remove;

    public RegistryEntryImpl(Runnable remove) {
        this.remove = remove;
    }

    @Override
    public void unregister() {
        remove.run();
    }
}
