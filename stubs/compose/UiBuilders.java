// Stand-in for Compose's rememberComposableLambda and Material 3's AlertDialog. The dialog shows in
// place, as a card with its title, text and buttons, while the content composes it.
package unnamed;

public final class UiBuilders {
    private UiBuilders() {}

    public static ComposableHolder rememberLambda(int key, Object block, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SlotMarkers.empty || ((ComposableHolder) remembered).block != block) {
            remembered = new ComposableHolder(block, true, key);
            composer.updateRememberedValue(remembered);
        }
        return (ComposableHolder) remembered;
    }

    public static void alertDialog(Producer onDismissRequest, Object confirmButton, UiModifier modifier, Object dismissButton,
            Object title, Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, Object properties, UiComposer composer, int changed) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
        UiModifier frame = PaddingModifiers.padding(ModifierUtils.background(
                PaddingModifiers.padding(modifier == null ? BaseModifier.empty : modifier, 8f), colors.surfaceVariant, Shapes.rectangle), 16f);
        // As Material 3's dialog has a window of its own, the dialog is composed apart from the
        // content, and the host lays it over the content.
        LayoutNode dialog = new LayoutNode(null, null);
        composer.beginCollect(dialog);
        ColumnLayout.column(frame, 8f, composer, () -> {
            ComposableHolder.call(title, null, composer, 0);
            ComposableHolder.call(text, null, composer, 0);
            composer.startNode();
            composer.createNode(UiNodeOps.factory);
            NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, new RowPolicy(android.view.Gravity.END, 8f));
            NodeUpdater.set(UiNodeOps.setModifier, composer, SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f));
            ComposableHolder.call(dismissButton, null, composer, 0);
            ComposableHolder.call(confirmButton, null, composer, 0);
            composer.endGroup(true);
        });
        composer.endCollect();
        composer.dialogs.put(dialog, onDismissRequest);
    }
}
