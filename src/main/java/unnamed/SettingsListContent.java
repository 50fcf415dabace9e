/*
 * Draws the settings list as a padded column: a title, one toggle row per entry of items, an order
 * section with two reorderable lists, and a back button. Each row reflects excludedKeys and
 * toggles through onSelect, except the "Settings" entry, which is fixed on. Callbacks are kept in
 * the composer's remembered slots and rebuilt only when their inputs change, so the
 * rememberedValue calls must run in the same order on every pass.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

// Composable content of the settings preferences list
public final class SettingsListContent implements ComposableFunction {
    public final List items;
    public final ArrayList mainItems;
    public final List hiddenKeys;
    public final List defaultKeys;
    public final SuspendFunction reorderState;
    public final ArrayList subItems;
    public final Producer onBack;
    public final List excludedKeys;
    public final SuspendPredicate onSelect;

    public SettingsListContent(List items, ArrayList mainItems, List hiddenKeys, List defaultKeys, SuspendFunction reorderState, ArrayList subItems, Producer onBack, List excludedKeys, SuspendPredicate onSelect) {
        this.items = items;
        this.mainItems = mainItems;
        this.hiddenKeys = hiddenKeys;
        this.defaultKeys = defaultKeys;
        this.reorderState = reorderState;
        this.subItems = subItems;
        this.onBack = onBack;
        this.excludedKeys = excludedKeys;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposeScope composeScope = (ComposeScope) scope;
        UiComposer composerObj = (UiComposer) composer;
        int changedInt = (Integer) changed;
        composeScope.getClass();
        // The second argument is false only when value 16 is set and value 1 is clear: changed 16
        // gives false, while 17 or 0 give true. When shouldExecute declines, skipToGroupEnd keeps
        // the earlier output.
        if (composerObj.shouldExecute(changedInt & 1, (changedInt & 0x11) != 16)) {
            UiModifier modifier = PaddingModifiers.padding(BaseModifier.empty, 8.0f, 4.0f);
            ColumnPolicy verticalRow = ColumnLayout.columnPolicy(new SpacedArrangement(4.0f, true, new SharedLambda(1)), Alignments.start, composerObj, 6);
            int compositionKey = Long.hashCode(composerObj.compoundKeyHash);
            CompositionLocalValues localValues = composerObj.currentCompositionLocalMap();
            UiModifier nodeModifier = ModifierMaterializer.materialize(composerObj, modifier);
            NodeConstructor constructor = UiNodeOps.factory;

            // The column node is created with the factory while the composer is inserting and
            // reused otherwise. The setters that follow push the measure policy, locals, key hash
            // and modifier onto that node.
            composerObj.startReusableNode();
            if (composerObj.inserting) {
                composerObj.createNode(constructor);
            } else {
                composerObj.useNode();
            }

            NodeUpdater.set(UiNodeOps.setMeasurePolicy, composerObj, verticalRow);
            NodeUpdater.set(UiNodeOps.setCompositionLocals, composerObj, localValues);
            Integer keyHash = compositionKey;
            NodeUpdater.set(UiNodeOps.setCompositeKeyHash, composerObj, keyHash);
            NodeUpdater.applyHook(composerObj, UiNodeOps.nodeHook);
            NodeUpdater.set(UiNodeOps.setModifier, composerObj, nodeModifier);
            // The section title uses the theme's primary color from ThemeLocals.colors.
            String titleText = StringRes.string(R.string.prefs_ui_title, composerObj);
            TextComposables.text(titleText, null,
                ((ThemeColors) composerObj.consume(ThemeLocals.colors)).primary,
                0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 0, 0, 262138);

            // The row loop gets its own replace group, closed right after the loop and kept apart
            // from the column children that follow.
            composerObj.startReplaceGroup(-1369809252);
            List items = this.items;
            Iterator iterator = items.iterator();
            EmptyMarker emptyKey;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // emptyKey is the sentinel that the remembered-value checks below compare against.
                emptyKey = SlotMarkers.empty;
                if (!hasNext) {
                    break;
                }
                // Each entry pairs an Integer string resource with a String key.
                CharIntPair item = (CharIntPair) iterator.next();
                int titleRes = ((Number) item.first).intValue();
                String key = (String) item.second;
                // The "Settings" row is shown checked with no handler, so it cannot be switched
                // off. It also uses a group key different from the other rows.
                if (Intrinsics.areEqual(key, "Settings")) {
                    composerObj.startReplaceGroup(1207218955);
                    UiHelpers.toggleRow(titleRes, true, null, composerObj, 432);
                    composerObj.endGroup(false);
                    continue;
                }
                composerObj.startReplaceGroup(1207363973);
                // A row is checked when its key is not in excludedKeys.
                boolean isVisible = !this.excludedKeys.contains(key);
                SuspendPredicate onSelect = this.onSelect;
                // The non-short-circuit | makes both changed() calls run on every pass, so the
                // composer slots they use keep their order.
                boolean selectDirty = composerObj.changed(onSelect) | composerObj.changed(key);
                Object selectAction = composerObj.rememberedValue();
                // The toggle action is rebuilt when onSelect or the key changed, or when nothing
                // is remembered yet.
                if (selectDirty || selectAction == emptyKey) {
                    selectAction = new ExcludeToggleAction(onSelect, key, 0);
                    composerObj.updateRememberedValue(selectAction);
                }
                UiHelpers.toggleRow(titleRes, isVisible, (SuspendPredicate) selectAction, composerObj, 0);
                composerObj.endGroup(false);
            }

            composerObj.endGroup(false);

            String preferencesTitle = StringRes.string(R.string.prefs_ui_order_title, composerObj);
            CompositionLocalKey typographyKey = ThemeLocals.colors;
            TextComposables.text(preferencesTitle, null,
                ((ThemeColors) composerObj.consume(typographyKey)).primary,
                0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 0, 0, 262138);

            String mainTitle = StringRes.string(R.string.prefs_ui_main_title, composerObj);
            long mainTitleSize = ComposeUtils.sp(12);
            TextComposables.text(mainTitle, null,
                ((ThemeColors) composerObj.consume(typographyKey)).onSurfaceVariant,
                mainTitleSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 24576, 0, 262122);

            // Only the main list pins "Settings"; the sub list is given null.
            Set pinnedKeys = SetsKt.setOf(new Object[]{"Settings"});
            String moveOutText = StringRes.string(R.string.prefs_ui_move_out, composerObj);

            Object outLabelValue = composerObj.rememberedValue();
            // This label callback captures nothing, so it is created once and never rebuilt.
            if (outLabelValue == emptyKey) {
                outLabelValue = new SharedLambda(29);
                composerObj.updateRememberedValue(outLabelValue);
            }
            SuspendPredicate outLabelAction = (SuspendPredicate) outLabelValue;

            // The main list's move action depends on items, hiddenKeys, defaultKeys and
            // reorderState, and a change to any of them rebuilds it.
            boolean itemsChanged = composerObj.changed(items);
            List hiddenKeys = this.hiddenKeys;
            boolean hiddenChanged = itemsChanged | composerObj.changedInstance(hiddenKeys);
            List defaultKeys = this.defaultKeys;
            boolean defaultChanged = hiddenChanged | composerObj.changedInstance(defaultKeys);
            SuspendFunction reorderState = this.reorderState;
            boolean outMoveDirty = defaultChanged | composerObj.changed(reorderState);
            Object outMoveValue = composerObj.rememberedValue();
            if (outMoveDirty || outMoveValue == emptyKey) {
                // Mode 0 is the main list's move action; the sub list builds the same class with
                // mode 1.
                ItemMoveAction moveAction = new ItemMoveAction(items, hiddenKeys, defaultKeys, reorderState, 0);
                composerObj.updateRememberedValue(moveAction);
                outMoveValue = moveAction;
            }
            SuspendPredicate outMoveAction = (SuspendPredicate) outMoveValue;

            // The main list's reorder action tracks defaultKeys, while the sub list's tracks
            // hiddenKeys.
            boolean outReorderDirty = composerObj.changed(reorderState) | composerObj.changedInstance(defaultKeys);
            Object outReorderValue = composerObj.rememberedValue();
            if (outReorderDirty || outReorderValue == emptyKey) {
                outReorderValue = new ItemReorderAction(reorderState, defaultKeys, 0);
                composerObj.updateRememberedValue(outReorderValue);
            }
            SuspendPredicate outReorderAction = (SuspendPredicate) outReorderValue;

            UiHelpers.reorderableList(this.mainItems, items, pinnedKeys, moveOutText, outLabelAction, outMoveAction, outReorderAction, composerObj, 24960, 0);

            String subTitle = StringRes.string(R.string.prefs_ui_sub_title, composerObj);
            long subTitleSize = ComposeUtils.sp(12);
            TextComposables.text(subTitle, null,
                ((ThemeColors) composerObj.consume(typographyKey)).onSurfaceVariant,
                subTitleSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 24576, 0, 262122);

            String moveBackText = StringRes.string(R.string.prefs_ui_move_back, composerObj);

            Object backLabelValue = composerObj.rememberedValue();
            if (backLabelValue == emptyKey) {
                // Like the main list's label callback, this one is created once.
                backLabelValue = new ItemLambda(0);
                composerObj.updateRememberedValue(backLabelValue);
            }
            SuspendPredicate backLabelAction = (SuspendPredicate) backLabelValue;

            // These are the same four inputs as the main list's move action. They are checked
            // again because each remembered slot does its own comparison.
            boolean backMoveDirty = composerObj.changed(items) | composerObj.changedInstance(hiddenKeys)
                    | composerObj.changedInstance(defaultKeys) | composerObj.changed(reorderState);
            Object backMoveValue = composerObj.rememberedValue();
            if (backMoveDirty || backMoveValue == emptyKey) {
                ItemMoveAction moveAction = new ItemMoveAction(items, hiddenKeys, defaultKeys, reorderState, 1);
                composerObj.updateRememberedValue(moveAction);
                backMoveValue = moveAction;
            }
            SuspendPredicate backMoveAction = (SuspendPredicate) backMoveValue;

            boolean backReorderDirty = composerObj.changed(reorderState) | composerObj.changedInstance(hiddenKeys);
            Object backReorderValue = composerObj.rememberedValue();
            if (backReorderDirty || backReorderValue == emptyKey) {
                backReorderValue = new ItemReorderAction(reorderState, hiddenKeys, 1);
                composerObj.updateRememberedValue(backReorderValue);
            }
            SuspendPredicate backReorderAction = (SuspendPredicate) backReorderValue;

            UiHelpers.reorderableList(this.subItems, items, null, moveBackText, backLabelAction, backMoveAction, backReorderAction, composerObj, 24576, 4);
            ComposableFunction backLabel = StaticContent.backLabel;
            // The back button calls onBack and shows the shared static label.
            Buttons.button(this.onBack, null, false, null, null, null, backLabel, composerObj, 805306368, 510);

            // Closes the group of the column node opened before its children.
            composerObj.endGroup(true);
        } else {
            composerObj.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
