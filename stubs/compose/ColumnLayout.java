// Stand-in name for Compose's columnMeasurePolicy.
package unnamed;

public final class ColumnLayout {
    private ColumnLayout() {}

    public static ColumnPolicy columnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, UiComposer composer, int changed) {
        return new ColumnPolicy(arrangement.gravity | alignment.gravity, arrangement.spacing);
    }
}
