// Stand-in for Compose's SaveableHolder: the remembered value of rememberSaveable, registered with
// the registry so that it is saved under its key.
package unnamed;

public final class SaveableHolder {
    public StateSaver saver;
    public SaveableRegistry registry;
    public String key;
    public Object value;
    public Object[] inputs;
    public RegistryEntry entry;

    public SaveableHolder(StateSaver saver, SaveableRegistry registry, String key, Object value, Object[] inputs) {
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    public void register() {
        if (registry != null) {
            entry = registry.registerProvider(key, new Producer() {
                @Override
                public Object produce() {
                    return saver.save(value);
                }
            });
        }
    }
}
