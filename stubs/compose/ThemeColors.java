// Stand-in for Material 3's ColorScheme: the colours the screens read, as ARGB values.
package unnamed;

public final class ThemeColors {
    public final long primary = 0xFF6750A4L;
    /** The colour that marks a selected indicator against primary (Material 3's secondary). */
    public final long accent = 0xFF625B71L;
    public final long onPrimary = 0xFFFFFFFFL;
    public final long background = 0xFFFFFBFEL;
    public final long surface = 0xFFFFFBFEL;
    public final long onSurface = 0xFF1C1B1FL;
    public final long surfaceVariant = 0xFFE7E0ECL;
    public final long onSurfaceVariant = 0xFF49454FL;
    public final long error = 0xFFB3261EL;
}
