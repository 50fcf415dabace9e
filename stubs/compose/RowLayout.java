// Stand-in name for Compose's rowMeasurePolicy.
package unnamed;

public final class RowLayout {
    private RowLayout() {}

    public static RowPolicy rowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, UiComposer composer, int changed) {
        return new RowPolicy(arrangement.gravity | alignment.gravity, arrangement.spacing);
    }
}
