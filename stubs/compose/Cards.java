// Stand-in for Material 3's Card: a column on the surface-variant colour that holds its content.
package unnamed;

public final class Cards {
    private Cards() {}

    public static void card(UiModifier modifier, Object shape, Object colors, Object elevation, Object content,
            UiComposer composer, int changed, int defaults) {
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.colors);
        UiModifier base = modifier == null ? BaseModifier.empty : modifier;
        ColumnLayout.column(PaddingModifiers.padding(ModifierUtils.background(base, theme.surfaceVariant, Shapes.rectangle), 8f), 0f, composer,
                () -> ComposableHolder.call(content, ComposeScope.INSTANCE, composer, 6));
    }
}
