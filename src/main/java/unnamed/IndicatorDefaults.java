/*
 * Composable surface-like containers that first resolve default arguments. They then provide a
 * content colour and an accumulated spacing value to their children before running a content
 * lambda built through rememberLambda. Indicator uses a bit mask to pick a default for each
 * parameter. AnimatedIndicator and TrackIndicator add an interaction tracker, using the composer's
 * remembered one when none is passed. applyElevationOverlay tints the theme surface colour by
 * elevation, and modifierWithBorder builds the shadow, border, background and clip modifier chain
 * for a shape and colour.
 */
package unnamed;

public abstract class IndicatorDefaults {
    /**
     * Composition local that is read and provided again by each container, so each nesting level
     * sees the sum of the tonal elevations above it.
     */
    public static final NodeFactory LocalIndicatorSpacing;

    static {
        ServiceFactory serviceFactory = new ServiceFactory(24);
        LocalIndicatorSpacing = new NodeFactory(0, serviceFactory);
    }

    public static final void Indicator(UiModifier modifier, UiShape shape, long color, long contentColor, float tonalElevation, float shadowElevation, BorderSpec border, SuspendFunction content, UiComposer composer, int changed, int defaults) {
        // Each set bit in defaults replaces one argument: 1 the modifier, 2 the shape, 4 the
        // colour, 8 the content colour, 0x10 the tonal elevation, 0x20 the shadow elevation and
        // 0x40 the border.
        if ((defaults & 1) != 0) {
            modifier = BaseModifier.empty;
        }
        if ((defaults & 2) != 0) {
            shape = Shapes.rectangle;
        }
        if ((defaults & 4) != 0) {
            // The default colour is the theme surface, which is the only colour
            // applyElevationOverlay tints.
            color = ((ThemeColors) composer.consume(ThemeLocals.colors)).surface;
        }
        long resolvedContentColor = (defaults & 8) != 0 ? ColorLocals.contentColorFor(color, composer) : contentColor;
        float elevation = (defaults & 0x10) != 0 ? 0.0F : tonalElevation;
        float shadow = (defaults & 0x20) != 0 ? 0.0F : shadowElevation;
        BorderSpec resolvedBorder = (defaults & 0x40) != 0 ? null : border;
        // Tonal elevation is added to the inherited value: an outer level providing 2 plus a tonal
        // elevation of 3 gives children 5.
        float indicatorWidth = elevation + ((DpValue) composer.consume(LocalIndicatorSpacing)).value;
        // Provides the resolved content colour and the new spacing, then runs the content lambda
        // built through rememberLambda under a fixed key.
        CompositionHelpers.provideAll(new LocalValue[]{ColorLocals.localColor.create(new ColorValue(resolvedContentColor)), LocalIndicatorSpacing.create(new DpValue(indicatorWidth))}, UiBuilders.rememberLambda(421772006, new IndicatorContent(modifier, shape, color, indicatorWidth, resolvedBorder, shadow, content), composer), composer, 56);
    }

    public static final void AnimatedIndicator(boolean selected, Producer onClick, UiModifier modifier, boolean enabled, UiShape shape, long color, float shadowElevation, BorderSpec border, InteractionTracker interactionSource, SuspendFunction content, UiComposer composer, int changed, int defaults) {
        // Here bit 8 defaults enabled to true, 0x100 zeroes the shadow elevation and 0x200 drops
        // the border; every other parameter is used as passed.
        boolean resolvedEnabled = (defaults & 8) != 0 ? true : enabled;
        // Content colour is always derived from the container colour; no parameter sets it.
        long contentColor = ColorLocals.contentColorFor(color, composer);
        float elevation = (defaults & 0x100) != 0 ? 0.0F : shadowElevation;
        BorderSpec resolvedBorder = (defaults & 0x200) != 0 ? null : border;
        InteractionTracker resolvedSource;
        // Each branch opens a replace group with its own key, so switching between a passed
        // tracker and an internal one changes the group structure rather than mixing slots.
        if (interactionSource == null) {
            composer.startReplaceGroup(1528143336);
            Object remembered = composer.rememberedValue();
            // An empty slot yields a fresh tracker; otherwise the remembered one is reused.
            resolvedSource = (InteractionTracker) (remembered == SlotMarkers.empty ? new InteractionTracker() : remembered);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-227800369);
            composer.endGroup(false);
            resolvedSource = interactionSource;
        }
        LocalValue[] entries = new LocalValue[2];
        // Adding zero passes the inherited spacing on unchanged.
        float indicatorWidth = ((DpValue) composer.consume(LocalIndicatorSpacing)).value + 0.0F;
        entries[0] = ColorLocals.localColor.create(new ColorValue(contentColor));
        entries[1] = LocalIndicatorSpacing.create(new DpValue(indicatorWidth));
        CompositionHelpers.provideAll(entries, UiBuilders.rememberLambda(1508735219, new AnimatedIndicatorContent(modifier, shape, color, indicatorWidth, resolvedBorder, selected, resolvedSource, resolvedEnabled, onClick, elevation, content), composer), composer, 56);
    }

    /**
     * Follows the same flow as AnimatedIndicator, but with no defaults mask and no selection
     * state; the content colour and border are used exactly as passed.
     */
    public static final void TrackIndicator(Producer onClick, UiModifier modifier, boolean enabled, UiShape shape, long color, long contentColor, float shadowElevation, BorderSpec border, InteractionTracker interactionSource, SuspendFunction content, UiComposer composer, int changed) {
        InteractionTracker resolvedSource;
        if (interactionSource == null) {
            composer.startReplaceGroup(-1701037204);
            Object remembered = composer.rememberedValue();
            resolvedSource = (InteractionTracker) (remembered == SlotMarkers.empty ? new InteractionTracker() : remembered);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(2023337163);
            composer.endGroup(false);
            resolvedSource = interactionSource;
        }
        LocalValue[] entries = new LocalValue[2];
        float indicatorWidth = ((DpValue) composer.consume(LocalIndicatorSpacing)).value + 0.0F;
        entries[0] = ColorLocals.localColor.create(new ColorValue(contentColor));
        entries[1] = LocalIndicatorSpacing.create(new DpValue(indicatorWidth));
        CompositionHelpers.provideAll(entries, UiBuilders.rememberLambda(849208527, new TrackIndicatorContent(modifier, shape, color, indicatorWidth, border, resolvedSource, enabled, onClick, shadowElevation, content), composer), composer, 56);
    }

    public static final long applyElevationOverlay(long color, float elevation, UiComposer composer) {
        ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.colors);
        boolean overlayEnabled = (Boolean) composer.consume(ColorLocals.LOCAL_ELEVATION_OVERLAY);
        long surface = palette.surface;
        long marker = ColorValue.UNSPECIFIED;
        // Only the exact theme surface colour is tinted, and only with the overlay enabled; any
        // other colour comes back unchanged.
        if (!PackedValues.equal(color, surface) || !overlayEnabled) {
            return color;
        }
        // Zero elevation returns the plain surface without compositing.
        if (DpValue.equalValues(elevation, 0.0f)) {
            return surface;
        }
        // The alpha of the primary colour grows with the log of elevation: elevation 1 gives (ln 2
        // * 4.5 + 2) / 100, about 0.051, before compositing over the surface.
        return CompositionHelpers.compositeOver(ColorValue.withAlpha((((float) Math.log(elevation + 1.0f)) * 4.5f + 2.0f) / 100.0f, palette.primary), surface);
    }

    public static final UiModifier modifierWithBorder(UiModifier modifier, UiShape shape, long color, BorderSpec border, float elevation) {
        UiModifier base = BaseModifier.empty;
        // A graphics layer for the shadow is added only for positive elevation; otherwise the
        // empty modifier leaves the chain as it was.
        UiModifier withShadow = modifier.then(elevation > 0.0f ? ModifierFactory.graphicsLayer(base, 0.0f, 0.0f, 0.0f, elevation, shape, 124895) : base);
        // base is reused here; without a border it stays the empty modifier.
        if (border != null) {
            float width = border.width;
            BrushSpec brush = border.brush;
            base = new BorderModifier(width, brush, shape);
        }
        // The background is applied in the shape after the shadow and border are chained, and
        // clipping to the shape is applied last.
        return ModifierFactory.clip(ModifierUtils.background(withShadow.then(base), color, shape), shape);
    }
}
