/*
 * Holds every argument of one reorderableList call and, when invoked, makes that call again with
 * the given composer in place of the first one. The lists, query and three callbacks go back
 * unchanged. The stored flags go in with their lowest bit set by ORing 1, and defaults passes
 * through as stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

/** Composes reorderableList again. */
public final class ReorderListRestart implements SuspendFunction {
    public final ArrayList initialItems;
    public final List selectedItems;
    public final Set lockedItems;
    public final String query;
    public final SuspendPredicate onItemsChanged;
    public final SuspendPredicate onItemToggled;
    public final SuspendPredicate onItemMoved;
    public final int changedFlags;
    public final int defaults;

    public ReorderListRestart(ArrayList initialItems, List selectedItems, Set lockedItems, String query, SuspendPredicate onItemsChanged,
            SuspendPredicate onItemToggled, SuspendPredicate onItemMoved, int changedFlags, int defaults) {
        this.initialItems = initialItems;
        this.selectedItems = selectedItems;
        this.lockedItems = lockedItems;
        this.query = query;
        this.onItemsChanged = onItemsChanged;
        this.onItemToggled = onItemToggled;
        this.onItemMoved = onItemMoved;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiHelpers.reorderableList(initialItems, selectedItems, lockedItems, query, onItemsChanged, onItemToggled, onItemMoved, (UiComposer) composer,
                changedFlags | 1, defaults);
        return Unit.INSTANCE;
    }
}
