// Stand-in for the Compose singleton that a compiled default-value lambda returns: the lambda gives
// this one value whatever its argument.
package unnamed;

public final class DefaultValueHolder {
    public static final Object VALUE = kotlin.Unit.INSTANCE;

    private DefaultValueHolder() {}
}
