// Stand-in for Material 3's Card: a column on the surface-variant colour that holds its content.
package unnamed;

public final class Cards {
    private Cards() {}

    public static void card(UiModifier modifier, Object shape, Object colors, Object elevation, Object content,
            UiComposer composer, int changed, int defaults) {
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.colors);
        UiModifier base = modifier == null ? BaseModifier.empty : modifier;
        composer.startNode();
        composer.createNode(UiNodeOps.factory);
        NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, new ColumnPolicy(0, 0f));
        NodeUpdater.set(UiNodeOps.setModifier, composer, PaddingModifiers.padding(ModifierUtils.background(base, theme.surfaceVariant, Shapes.rectangle), 8f));
        KeyedLambda.call(content, ComposeScope.INSTANCE, composer, 6);
        composer.endGroup(true);
    }
}
