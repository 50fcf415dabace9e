// Stand-ins for Material 3 pieces that a recovered indicator lambda uses: ColorLocals (the content
// colour CompositionLocal, whether tonal elevation tints surfaces, contentColorFor), ColorDrawBlock (a draw block in a colour), ModifierExtensions (the
// drawWithContent modifier: the stand-in has no drawing engine, so it leaves the chain unchanged),
// ContainerScope (a box scope's align) and the indicator (IndicatorModel, IndicatorRenderer: a dot in
// the accent colour while selected, else in primary).
package unnamed;

final class ColorLocals {
    static final CompositionLocalKey localColor = new CompositionLocalKey(new ColorValue(0xFF1C1B1FL));
    static final CompositionLocalKey LOCAL_ELEVATION_OVERLAY = new CompositionLocalKey(true);

    /** The colour for content on a background: the theme's "on" colour, else the current content colour. */
    static long contentColorFor(long background, UiComposer composer) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
        if (background == colors.primary) {
            return colors.onPrimary;
        }
        if (background == colors.surface || background == colors.background) {
            return colors.onSurface;
        }
        return ((ColorValue) composer.consume(localColor)).value;
    }

    private ColorLocals() {}
}

final class ColorDrawBlock implements SuspendPredicate {
    final long color;
    final Producer content;
    final boolean reverse;

    ColorDrawBlock(long color, Producer content, boolean reverse) {
        this.color = color;
        this.content = content;
        this.reverse = reverse;
    }

    @Override
    public Object invoke(Object drawScope) {
        return content.invoke();
    }
}

final class ModifierExtensions {
    private ModifierExtensions() {}

    static UiModifier drawWith(UiModifier modifier, SuspendPredicate block) {
        return modifier;
    }
}

final class ContainerScope {
    private ContainerScope() {}

    static UiModifier align(UiModifier modifier, BoxAlignment alignment) {
        return UiModifier.with(modifier, new UiModifier.Align(alignment.gravity));
    }
}

class IndicatorModel {}

final class IndicatorRenderer {
    static final IndicatorRenderer instance = new IndicatorRenderer();

    void render(IndicatorModel model, boolean selected, UiModifier modifier, long primary, long accent, float size, UiComposer composer,
            int changed, int defaults) {
        UiModifier dot = ModifierUtils.background(SizeModifiers.size(modifier, 8f), selected ? accent : primary, CircleShapes.circle);
        BoxLayout.box(dot, composer, 0);
    }
}
