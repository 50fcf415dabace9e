// Stand-in name for Compose's columnMeasurePolicy.
package unnamed;

public final class ColumnLayout {
    private ColumnLayout() {}

    public static ColumnPolicy columnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, UiComposer composer, int changed) {
        return new ColumnPolicy(GravityArrangement.gravityOf(arrangement) | alignment.gravity, arrangement.getSpacing());
    }

    /** Compose's Column (inline in compiled code): content in a column, spacing dp apart. */
    public static void column(UiModifier modifier, float spacing, UiComposer composer, Runnable content) {
        composer.startNode();
        composer.createNode(UiNodeOps.factory);
        NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, new ColumnPolicy(0, spacing));
        NodeUpdater.set(UiNodeOps.setModifier, composer, modifier);
        content.run();
        composer.endGroup(true);
    }
}
