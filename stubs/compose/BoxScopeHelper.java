// Stand-in name for Compose's BoxScope.align.
package unnamed;

public final class BoxScopeHelper {
    private BoxScopeHelper() {}

    public static UiModifier align(UiModifier modifier, BoxAlignment alignment) {
        return UiModifier.with(modifier, new UiModifier.Align(alignment.gravity));
    }
}
