/*
 * Adds one lazy item per entry of items, using the entry itself as the item key, and composes each
 * item as a row. The rows share a picked-up index held in draggedIndex, where -1 means none. The
 * first click stores a row's index and highlights that row, and the next click moves the entry and
 * reports the new order. Titles come from pairs of string resource and key, and the move button
 * hands the key to onMoveToOther.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

/**
 * The rows of a reorderable screen list: each screen's title and, unless it is locked, a button that
 * moves it to the other list. Instead of a drag, a click on a row picks it up and a click on
 * another row puts it there; the new order goes to onItemsChanged and onItemMoved.
 */
public final class ReorderListContent implements SuspendPredicate {
    public final ItemStateList items;
    public final Set locked;
    public final IntHolder draggedIndex;
    public final MutableValue dragOffset;
    public final List titles;
    public final String moveLabel;
    public final SuspendPredicate onMoveToOther;
    public final SuspendPredicate onItemsChanged;
    public final SuspendPredicate onItemMoved;
    public final float itemHeightPx;

    public ReorderListContent(ItemStateList items, Set locked, IntHolder draggedIndex, MutableValue dragOffset, List titles, String moveLabel,
            SuspendPredicate onMoveToOther, SuspendPredicate onItemsChanged, SuspendPredicate onItemMoved, float itemHeightPx) {
        this.items = items;
        this.locked = locked;
        this.draggedIndex = draggedIndex;
        this.dragOffset = dragOffset;
        this.titles = titles;
        this.moveLabel = moveLabel;
        this.onMoveToOther = onMoveToOther;
        this.onItemsChanged = onItemsChanged;
        this.onItemMoved = onItemMoved;
        this.itemHeightPx = itemHeightPx;
    }

    @Override
    public Object invoke(Object scope) {
        for (int i = 0; i < items.size(); i++) {
            // The item lambda needs an effectively final copy of the loop index.
            int index = i;
            Object key = items.get(i);
            ((LazyListBuilder) scope).item(key, (itemScope, composerObj, changed) -> {
                row(index, key, (UiComposer) composerObj);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    private void row(int index, Object key, UiComposer composer) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
        UiModifier modifier = SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f);
        if (draggedIndex.getIntValue() == index) {
            modifier = ModifierUtils.background(modifier, colors.surface, Shapes.rectangle);
        }
        modifier = ClickModifiers.clickable(modifier, true, null, null, new Producer() {
            @Override
            public Object produce() {
                drop(index);
                return Unit.INSTANCE;
            }
        }, 0);
        RowLayout.row(modifier, 8f, composer, () -> {
            TextComposables.text(title(key, composer), new WeightModifier(1f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
            // Locked keys get no move button, only their title.
            if (!locked.contains(key)) {
                Buttons.textButton(moveLabel, new Producer() {
                    @Override
                    public Object produce() {
                        return onMoveToOther.invoke(key);
                    }
                }, composer);
            }
        });
    }

    /** Picks the row up, or puts the picked-up row at this one's place. */
    private void drop(int index) {
        int picked = draggedIndex.getIntValue();
        // -1 means nothing is picked up, so this click only marks the row.
        if (picked == -1) {
            draggedIndex.setIntValue(index);
            return;
        }
        draggedIndex.setIntValue(-1);
        if (picked != index) {
            // Removing first shifts later rows up: with [A, B, C], picking 0 and clicking 2 gives
            // [B, C] and then [B, C, A]. A second click on the picked row drops it with no move
            // and no callbacks.
            items.add(index, items.remove(picked));
            // Both callbacks get the same snapshot copy, not the live list.
            ArrayList<Object> order = new ArrayList<>(items);
            onItemsChanged.invoke(order);
            onItemMoved.invoke(order);
        }
    }

    private String title(Object key, UiComposer composer) {
        for (Object item : titles) {
            // A pair's second part is matched against the key and its first part is the string
            // resource id; a key with no matching pair shows its own text.
            if (((CharIntPair) item).second.equals(key)) {
                return StringRes.string(((Number) ((CharIntPair) item).first).intValue(), composer);
            }
        }
        return String.valueOf(key);
    }
}
