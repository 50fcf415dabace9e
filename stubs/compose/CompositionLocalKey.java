// Stand-in for Compose's CompositionLocal: a key with the value used where none is provided.
package unnamed;

public class CompositionLocalKey {
    final Object defaultValue;

    public CompositionLocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The value that a provider gives this local (Compose's provides). */
    public LocalValue create(Object value) {
        return new LocalValue(this, value, value == null, null, false);
    }
}
