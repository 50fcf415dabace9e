// Stand-in name for MaterialTheme: its colour scheme.
package unnamed;

public final class AppTheme {
    private AppTheme() {}

    public static ThemeColors colors(UiComposer composer) {
        return (ThemeColors) composer.consume(ThemeLocals.colors);
    }
}
