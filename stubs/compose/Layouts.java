// Stand-in for Material 3's Scaffold: the top bar above the content, in one column.
package unnamed;

public final class Layouts {
    private Layouts() {}

    public static void scaffold(Object topBar, Object bottomBar, Object content, UiComposer composer, int changed) {
        ColumnLayout.column(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 0f, composer, () -> {
            ComposableHolder.call(topBar, null, composer, 0);
            ComposableHolder.call(content, null, composer, 0);
            ComposableHolder.call(bottomBar, null, composer, 0);
        });
    }
}
