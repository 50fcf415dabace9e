/*
 * Composable body that lays out a padded row holding a title text, a weighted column of segmented
 * buttons for the values 6, 12, 24, 48 and 72, and a weighted toggle button. Button taps go
 * through callbacks built from state and onSelect; the captured fields are only read here. Each
 * startNode is closed by a matching endGroup(true), and the button loop sits inside its own
 * replace group closed by endGroup(false).
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TimeRangeSelector implements ComposableFunction {
    public final boolean selected;
    public final Producer onSelect;
    public final int index;
    public final SuspendPredicate state;

    public TimeRangeSelector(boolean initialized, Producer onToggle, int initialIndex, SuspendPredicate onIndexChange) {
        this.selected = initialized;
        this.onSelect = onToggle;
        this.index = initialIndex;
        this.state = onIndexChange;
    }

    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        UiComposer composer = (UiComposer) var2;
        // The first argument is ignored; the composer and the changed flags arrive as the second
        // and third arguments.
        int dirty = (Integer) var3;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            UiModifier modifier1 = PaddingModifiers.padding(BaseModifier.empty, 12.0F);
            // Row children are spaced 10 apart and centered vertically; the row itself has padding
            // 12.
            RowPolicy rowPolicy = RowLayout.rowPolicy(new SpacedArrangement(10.0F, true, new SharedLambda(1)), Alignments.centerVertically, composer, 6);
            int rowKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalValues compositionLocalMap = composer.currentCompositionLocalMap();
            UiModifier rowModifier = ModifierMaterializer.materialize(composer, modifier1);
            NodeConstructor factory = UiNodeOps.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter pack = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(pack, composer, rowPolicy);
            NodeSetter set1 = UiNodeOps.setCompositionLocals;
            NodeUpdater.set(set1, composer, compositionLocalMap);
            Integer rowKeyHash = rowKey;
            NodeSetter it = UiNodeOps.setCompositeKeyHash;
            NodeUpdater.set(it, composer, rowKeyHash);
            NodeHook vec1 = UiNodeOps.nodeHook;
            NodeUpdater.applyHook(composer, vec1);
            NodeSetter h = UiNodeOps.setModifier;
            NodeUpdater.set(h, composer, rowModifier);
            // The title uses the titleSmall style read from the theme typography local.
            TypeStyle titleStyle = ((TypographyScheme) composer.consume(ThemeLocals.typography)).titleSmall;
            TextComposables.text("时间范围", null, 0L, 0L, null, FontWeights.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 1572870, 0, 131006);
            UiModifier modifier2 = RowScopeImpl.instance.weight(BaseModifier.empty, 1.0F);
            // The column shares free width equally with the toggle button, both weighted 1, and
            // spaces its buttons 8 apart.
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(new SpacedArrangement(8.0F, true, new SharedLambda(1)), Alignments.start, composer, 6);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalValues columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, modifier2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(pack, composer, columnPolicy);
            NodeUpdater.set(set1, composer, columnLocals);
            NodeUpdater.set(it, composer, columnKey);
            NodeUpdater.applyHook(composer, vec1);
            NodeUpdater.set(h, composer, columnModifier);
            composer.startReplaceGroup(778660523);
            Iterator iterator = CollectionsKt.listOf(new Integer[]{6, 12, 24, 48, 72}).iterator();
            while (iterator.hasNext()) {
                int range = ((Number) iterator.next()).intValue();
                // A button is selected when index equals its value itself, so index holds a value
                // such as 24, not a list position.
                boolean isSelected = this.index == range;
                SuspendPredicate onIndexChange = this.state;
                boolean invalid = composer.changed(onIndexChange) | composer.changed(range);
                Object onClick = composer.rememberedValue();
                // The click callback is kept in the composer's remembered slot and rebuilt only
                // when state or range changed or the slot is still empty, so later compositions
                // reuse the same instance.
                if (invalid || onClick == SlotMarkers.empty) {
                    onClick = new RangeSelectCallback(range, 0, onIndexChange);
                    composer.updateRememberedValue(onClick);
                }
                SegmentedButtons.item(isSelected, (Producer) onClick,
                        UiBuilders.rememberLambda(-1451397965, new RangeLabelContent(range, 0), composer), null, false, null, null,
                        null, null, null, null, null, composer, 384, 4088);
            }
            // Closes the replace group opened before the loop; the next call closes the column
            // node.
            composer.endGroup(false);
            composer.endGroup(true);
            boolean isToggled = this.selected;
            UiModifier toggleModifier = RowScopeImpl.instance.weight(BaseModifier.empty, 1.0F);
            // The toggle label content receives the current selected flag.
            ComposableHolder toggle = UiBuilders.rememberLambda(1879232436, new ToggleLabelContent(0, isToggled), composer);
            ToggleButtons.toggleButton(this.onSelect, toggleModifier, !isToggled, null, null, null, null, null, null, toggle, composer, 805306416, 504);
            // Closes the row node opened at the start.
            composer.endGroup(true);
        } else {
            // When execution is not needed, the whole row group is skipped.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
