/*
 * Immutable typography set of thirty TypeStyle values: fifteen roles (display, headline, title,
 * body and label, each large, medium and small) plus an Emphasized field for each. The constructor
 * accepts only three styles and fills the other twelve roles from TypeTokens, and every Emphasized
 * field ends up holding the same object as its base role. equals, hashCode and toString each cover
 * all thirty fields, so a field added to the class must be added to all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypographyScheme {
    public final TypeStyle bodyLarge;
    public final TypeStyle bodyLargeEmphasized;
    public final TypeStyle bodyMedium;
    public final TypeStyle bodyMediumEmphasized;
    public final TypeStyle bodySmall;
    public final TypeStyle bodySmallEmphasized;
    public final TypeStyle displayLarge;
    public final TypeStyle displayLargeEmphasized;
    public final TypeStyle displayMedium;
    public final TypeStyle displayMediumEmphasized;
    public final TypeStyle displaySmall;
    public final TypeStyle displaySmallEmphasized;
    public final TypeStyle headlineLarge;
    public final TypeStyle headlineLargeEmphasized;
    public final TypeStyle headlineMedium;
    public final TypeStyle headlineMediumEmphasized;
    public final TypeStyle headlineSmall;
    public final TypeStyle headlineSmallEmphasized;
    public final TypeStyle labelLarge;
    public final TypeStyle labelLargeEmphasized;
    public final TypeStyle labelMedium;
    public final TypeStyle labelMediumEmphasized;
    public final TypeStyle labelSmall;
    public final TypeStyle labelSmallEmphasized;
    public final TypeStyle titleLarge;
    public final TypeStyle titleLargeEmphasized;
    public final TypeStyle titleMedium;
    public final TypeStyle titleMediumEmphasized;
    public final TypeStyle titleSmall;
    public final TypeStyle titleSmallEmphasized;

    /**
     * Bit k of mask, counting the roles in declaration order from displayLarge as 0, replaces the
     * argument for that role with its TypeTokens default. Only bits 6, 9 and 14 are tested,
     * matching titleLarge, bodyLarge and labelSmall, and all other bits are ignored.
     */
    public TypographyScheme(TypeStyle titleLarge, TypeStyle bodyLarge, TypeStyle labelSmall, int mask) {
        // These twelve roles take their TypeTokens value whatever the arguments or mask.
        TypeStyle displayLarge = TypeTokens.displayLarge;
        TypeStyle displayMedium = TypeTokens.displayMedium;
        TypeStyle displaySmall = TypeTokens.displaySmall;
        TypeStyle headlineLarge = TypeTokens.headlineLarge;
        TypeStyle headlineMedium = TypeTokens.headlineMedium;
        TypeStyle headlineSmall = TypeTokens.headlineSmall;
        // With mask 16448 (64 plus 16384), titleLarge and labelSmall come from TypeTokens while
        // bodyLarge keeps its argument; with mask 0, all three arguments are kept.
        titleLarge = (mask & 64) != 0 ? TypeTokens.titleLarge : titleLarge;
        TypeStyle titleMedium = TypeTokens.titleMedium;
        TypeStyle titleSmall = TypeTokens.titleSmall;
        bodyLarge = (mask & 512) != 0 ? TypeTokens.bodyLarge : bodyLarge;
        TypeStyle bodyMedium = TypeTokens.bodyMedium;
        TypeStyle bodySmall = TypeTokens.bodySmall;
        TypeStyle labelLarge = TypeTokens.labelLarge;
        TypeStyle labelMedium = TypeTokens.labelMedium;
        // A null labelSmall kept through a clear bit 14 is stored as is, but hashCode then throws,
        // because it calls labelSmallEmphasized.hashCode() directly.
        labelSmall = (mask & 16384) != 0 ? TypeTokens.labelSmall : labelSmall;
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        // Each Emphasized field aliases its base style, so after construction the two halves match
        // one for one, and equals compares every style twice.
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall;
        this.headlineLargeEmphasized = headlineLarge;
        this.headlineMediumEmphasized = headlineMedium;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }

    /**
     * areEqual treats two nulls as equal, so equals does not throw on a null field.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypographyScheme)) {
            return false;
        }
        TypographyScheme typographyScheme = (TypographyScheme) obj;
        return Intrinsics.areEqual(this.displayLarge, typographyScheme.displayLarge) && Intrinsics.areEqual(this.displayMedium, typographyScheme.displayMedium) && Intrinsics.areEqual(this.displaySmall, typographyScheme.displaySmall) && Intrinsics.areEqual(this.headlineLarge, typographyScheme.headlineLarge) && Intrinsics.areEqual(this.headlineMedium, typographyScheme.headlineMedium) && Intrinsics.areEqual(this.headlineSmall, typographyScheme.headlineSmall) && Intrinsics.areEqual(this.titleLarge, typographyScheme.titleLarge) && Intrinsics.areEqual(this.titleMedium, typographyScheme.titleMedium) && Intrinsics.areEqual(this.titleSmall, typographyScheme.titleSmall) && Intrinsics.areEqual(this.bodyLarge, typographyScheme.bodyLarge) && Intrinsics.areEqual(this.bodyMedium, typographyScheme.bodyMedium) && Intrinsics.areEqual(this.bodySmall, typographyScheme.bodySmall) && Intrinsics.areEqual(this.labelLarge, typographyScheme.labelLarge) && Intrinsics.areEqual(this.labelMedium, typographyScheme.labelMedium) && Intrinsics.areEqual(this.labelSmall, typographyScheme.labelSmall) && Intrinsics.areEqual(this.displayLargeEmphasized, typographyScheme.displayLargeEmphasized) && Intrinsics.areEqual(this.displayMediumEmphasized, typographyScheme.displayMediumEmphasized) && Intrinsics.areEqual(this.displaySmallEmphasized, typographyScheme.displaySmallEmphasized) && Intrinsics.areEqual(this.headlineLargeEmphasized, typographyScheme.headlineLargeEmphasized) && Intrinsics.areEqual(this.headlineMediumEmphasized, typographyScheme.headlineMediumEmphasized) && Intrinsics.areEqual(this.headlineSmallEmphasized, typographyScheme.headlineSmallEmphasized) && Intrinsics.areEqual(this.titleLargeEmphasized, typographyScheme.titleLargeEmphasized) && Intrinsics.areEqual(this.titleMediumEmphasized, typographyScheme.titleMediumEmphasized) && Intrinsics.areEqual(this.titleSmallEmphasized, typographyScheme.titleSmallEmphasized) && Intrinsics.areEqual(this.bodyLargeEmphasized, typographyScheme.bodyLargeEmphasized) && Intrinsics.areEqual(this.bodyMediumEmphasized, typographyScheme.bodyMediumEmphasized) && Intrinsics.areEqual(this.bodySmallEmphasized, typographyScheme.bodySmallEmphasized) && Intrinsics.areEqual(this.labelLargeEmphasized, typographyScheme.labelLargeEmphasized) && Intrinsics.areEqual(this.labelMediumEmphasized, typographyScheme.labelMediumEmphasized) && Intrinsics.areEqual(this.labelSmallEmphasized, typographyScheme.labelSmallEmphasized);
    }

    @Override
    public final int hashCode() {
        // The hash starts from displayLarge.hashCode() × 31 and folds each later field in through
        // CommonUtil.hashWithField with 31, finishing by adding labelSmallEmphasized.hashCode();
        // it covers the same thirty fields equals compares.
        return this.labelSmallEmphasized.hashCode() + CommonUtil.hashWithField(this.labelMediumEmphasized, CommonUtil.hashWithField(this.labelLargeEmphasized, CommonUtil.hashWithField(this.bodySmallEmphasized, CommonUtil.hashWithField(this.bodyMediumEmphasized, CommonUtil.hashWithField(this.bodyLargeEmphasized, CommonUtil.hashWithField(this.titleSmallEmphasized, CommonUtil.hashWithField(this.titleMediumEmphasized, CommonUtil.hashWithField(this.titleLargeEmphasized, CommonUtil.hashWithField(this.headlineSmallEmphasized, CommonUtil.hashWithField(this.headlineMediumEmphasized, CommonUtil.hashWithField(this.headlineLargeEmphasized, CommonUtil.hashWithField(this.displaySmallEmphasized, CommonUtil.hashWithField(this.displayMediumEmphasized, CommonUtil.hashWithField(this.displayLargeEmphasized, CommonUtil.hashWithField(this.labelSmall, CommonUtil.hashWithField(this.labelMedium, CommonUtil.hashWithField(this.labelLarge, CommonUtil.hashWithField(this.bodySmall, CommonUtil.hashWithField(this.bodyMedium, CommonUtil.hashWithField(this.bodyLarge, CommonUtil.hashWithField(this.titleSmall, CommonUtil.hashWithField(this.titleMedium, CommonUtil.hashWithField(this.titleLarge, CommonUtil.hashWithField(this.headlineSmall, CommonUtil.hashWithField(this.headlineMedium, CommonUtil.hashWithField(this.headlineLarge, CommonUtil.hashWithField(this.displaySmall, CommonUtil.hashWithField(this.displayMedium, this.displayLarge.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Lists all thirty fields in declaration order under the name Typography.
     */
    @Override
    public final String toString() {
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized + ", displayMediumEmphasized=" + this.displayMediumEmphasized + ", displaySmallEmphasized=" + this.displaySmallEmphasized + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized + ", titleLargeEmphasized=" + this.titleLargeEmphasized + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleSmallEmphasized=" + this.titleSmallEmphasized + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized + ", bodySmallEmphasized=" + this.bodySmallEmphasized + ", labelLargeEmphasized=" + this.labelLargeEmphasized + ", labelMediumEmphasized=" + this.labelMediumEmphasized + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ")";
    }
}
