// Stand-in for Compose's LocalSaveableStateRegistry; nothing in the app provides one.
package unnamed;

public final class SaveableLocals {
    private SaveableLocals() {}

    public static final CompositionLocalKey REGISTRY = new CompositionLocalKey(null);
}
