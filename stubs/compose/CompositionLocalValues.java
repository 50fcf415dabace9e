// Stand-in for Compose's CompositionLocalMap as a layout node receives it; the stand-in reads locals
// from the composer, so the map carries nothing.
package unnamed;

public final class CompositionLocalValues {
    static final CompositionLocalValues EMPTY = new CompositionLocalValues();

    private CompositionLocalValues() {}
}
