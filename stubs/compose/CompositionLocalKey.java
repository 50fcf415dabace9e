// Stand-in for Compose's CompositionLocal: a key with the value used where none is provided.
package unnamed;

public final class CompositionLocalKey {
    final Object defaultValue;

    public CompositionLocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
