// Stand-in name for Material 3's LocalColorScheme.
package unnamed;

public final class ThemeLocals {
    public static final CompositionLocalKey colors = new CompositionLocalKey(new ThemeColors());

    private ThemeLocals() {}
}
