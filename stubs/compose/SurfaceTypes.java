// Stand-ins for Compose Material's colour-role tokens and a box content's placement, which R8
// merged in the recovered code: ResolvedStyle (a token that also aligns a child in a box),
// DesignTokens (the nine colour roles, and two alignments), TokenColor (a role's colour, enabled or
// not), ColorMap, StyleKind (the box's measure policy), StyleHolder (a child's parent data with its
// own alignment) and RenderUpdate (the restart of SurfaceUtils.renderContent).
package unnamed;

import java.util.HashMap;

final class ResolvedStyle {
    final String name;
    final int gravity;

    ResolvedStyle(String name, int gravity) {
        this.name = name;
        this.gravity = gravity;
    }

    /** Where a child of the packed size goes in a box of the packed size (start-top here). */
    long resolve(long childSize, long boxSize, LayoutDirectionMode direction) {
        return 0L;
    }
}

final class DesignTokens {
    static final ResolvedStyle token1 = new ResolvedStyle("Primary", 0);
    static final ResolvedStyle token2 = new ResolvedStyle("OnPrimary", 0);
    static final ResolvedStyle token3 = new ResolvedStyle("Secondary", 0);
    static final ResolvedStyle token4 = new ResolvedStyle("OnSecondary", 0);
    static final ResolvedStyle token5 = new ResolvedStyle("Surface", 0);
    static final ResolvedStyle token6 = new ResolvedStyle("OnSurface", 0);
    static final ResolvedStyle token7 = new ResolvedStyle("SurfaceVariant", 0);
    static final ResolvedStyle token8 = new ResolvedStyle("OnSurfaceVariant", 0);
    static final ResolvedStyle token9 = new ResolvedStyle("Outline", 0);

    private DesignTokens() {}
}

final class TokenColor extends ColorValue {
    final ResolvedStyle role;
    final boolean enabled;

    TokenColor(ResolvedStyle role, boolean enabled) {
        super(enabled ? 0xFF1C1B1FL : 0x611C1B1FL);
        this.role = role;
        this.enabled = enabled;
    }
}

final class ColorMap extends HashMap {
    ColorMap(int capacity) {
        super(capacity);
    }
}

enum StyleKind {
    DEFAULT
}

final class StyleHolder {
    ResolvedStyle style;
}

final class RenderUpdate implements SuspendFunction {
    final UiModifier modifier;
    final int changed;

    RenderUpdate(UiModifier modifier, int changed, int kind, byte marker) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        SurfaceUtils.renderContent(modifier, (UiComposer) composer, ChangedFlags.update(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
