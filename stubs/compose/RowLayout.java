// Stand-in name for Compose's rowMeasurePolicy.
package unnamed;

public final class RowLayout {
    private RowLayout() {}

    public static RowPolicy rowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, UiComposer composer, int changed) {
        return new RowPolicy(GravityArrangement.gravityOf(arrangement) | alignment.gravity, arrangement.getSpacing());
    }

    /** Compose's Row (inline in compiled code): content in a row, spacing dp apart, centred vertically. */
    public static void row(UiModifier modifier, float spacing, UiComposer composer, Runnable content) {
        composer.startNode();
        composer.createNode(UiNodeOps.factory);
        NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, new RowPolicy(android.view.Gravity.CENTER_VERTICAL, spacing));
        NodeUpdater.set(UiNodeOps.setModifier, composer, modifier);
        content.run();
        composer.endGroup(true);
    }
}
