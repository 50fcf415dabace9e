// Stand-in name for Compose's mutableStateOf.
package unnamed;

public final class StateFactory {
    private StateFactory() {}

    public static MutableValue mutableStateOf(Object value) {
        return new MutableValue(value);
    }
}
