// Stand-in name for Material 3's LocalColorScheme and LocalTypography.
package unnamed;

public final class ThemeLocals {
    public static final CompositionLocalKey colors = new CompositionLocalKey(new ThemeColors());
    /** Material 3's LocalTypography, with the default type scale. */
    public static final CompositionLocalKey typography = new CompositionLocalKey(new TypographyScheme(null, null, null, 32767));

    private ThemeLocals() {}
}
