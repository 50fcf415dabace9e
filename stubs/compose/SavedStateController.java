// Stand-in for Compose's Saver(save, restore): a saver made of two functions.
package unnamed;

public final class SavedStateController implements StateSaver {
    private final SuspendFunction save;
    private final SuspendPredicate restore;

    public SavedStateController(SuspendFunction save, SuspendPredicate restore, int flags) {
        this.save = save;
        this.restore = restore;
    }

    @Override
    public Object save(Object value) {
        return save.invoke(null, value);
    }

    @Override
    public Object restore(Object saved) {
        return restore.invoke(saved);
    }
}
