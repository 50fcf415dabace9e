// Stand-in for two Compose and androidx.core classes that R8 merged under one name: kind 3 is
// Compose's Saver(save, restore), a saver made of two functions; kind 10 is WindowInsetsAnimationCompat's
// BoundsCompat, a lower and an upper bound.
package unnamed;

public final class SavedStateController implements StateSaver {
    public final Object primary;
    public final Object secondary;
    public final int kind;

    public SavedStateController(Object primary, Object secondary, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }

    @Override
    public Object save(Object value) {
        return ((SuspendFunction) primary).invoke(null, value);
    }

    @Override
    public Object restore(Object saved) {
        return ((SuspendPredicate) secondary).invoke(saved);
    }
}
