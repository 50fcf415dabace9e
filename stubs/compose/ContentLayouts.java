// Stand-ins for Material 3 layouts that recovered lambdas hand a content block to: one that provides
// composition locals around it (ProvidedContent), a list item (ListContent) and a scaffold body
// (ScaffoldContent). Each shows the block in a column.
package unnamed;

final class ProvidedContent {
    private ProvidedContent() {}

    static void render(ComposableFunction content, UiComposer composer, int changed) {
        ColumnLayout.column(BaseModifier.empty, 0f, composer, () -> content.invoke(ComposeScope.INSTANCE, composer, changed));
    }
}

final class ListContent {
    private ListContent() {}

    static void render(ComposableFunction content, UiComposer composer, int changed) {
        ColumnLayout.column(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 0f, composer, () -> content.invoke(ComposeScope.INSTANCE, composer, changed));
    }
}

final class ScaffoldContent {
    private ScaffoldContent() {}

    static void render(ComposableFunction content, UiComposer composer, int changed) {
        ColumnLayout.column(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 0f, composer, () -> content.invoke(ComposeScope.INSTANCE, composer, changed));
    }
}
