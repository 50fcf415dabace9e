// Stand-in for Material 3's TypographyTokens: the default type scale (sizes in sp, weights).
package unnamed;

public final class TypeTokens {
    private static final TextWeight REGULAR = new TextWeight(400);
    private static final TextWeight MEDIUM = new TextWeight(500);

    /**
     * Only the size and weight are kept; Material 3's tokens also set line height, letter spacing
     * and font.
     */
    public static final TypeStyle displayLarge = new TypeStyle(57, REGULAR);
    public static final TypeStyle displayMedium = new TypeStyle(45, REGULAR);
    public static final TypeStyle displaySmall = new TypeStyle(36, REGULAR);
    public static final TypeStyle headlineLarge = new TypeStyle(32, REGULAR);
    public static final TypeStyle headlineMedium = new TypeStyle(28, REGULAR);
    public static final TypeStyle headlineSmall = new TypeStyle(24, REGULAR);
    public static final TypeStyle titleLarge = new TypeStyle(22, REGULAR);
    public static final TypeStyle titleMedium = new TypeStyle(16, MEDIUM);
    public static final TypeStyle titleSmall = new TypeStyle(14, MEDIUM);
    public static final TypeStyle bodyLarge = new TypeStyle(16, REGULAR);
    public static final TypeStyle bodyMedium = new TypeStyle(14, REGULAR);
    public static final TypeStyle bodySmall = new TypeStyle(12, REGULAR);
    public static final TypeStyle labelLarge = new TypeStyle(14, MEDIUM);
    public static final TypeStyle labelMedium = new TypeStyle(12, MEDIUM);
    public static final TypeStyle labelSmall = new TypeStyle(11, MEDIUM);

    private TypeTokens() {}
}
