/*
 * Builds both lists afresh from the items and the saved orders, moves key across, and returns what
 * onMove gives for the new main and more lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Moves a screen from the main screens to the more screens (kind 0) or back (kind 1), and saves
 * both orders through onMove.
 */
public final class ItemMoveAction implements SuspendPredicate {
    public final List items;
    public final List mainOrder;
    public final List moreOrder;
    public final SuspendFunction onMove;
    public final int kind;

    public ItemMoveAction(List items, List mainOrder, List moreOrder, SuspendFunction onMove, int kind) {
        this.items = items;
        this.mainOrder = mainOrder;
        this.moreOrder = moreOrder;
        this.onMove = onMove;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        ArrayList<Object> routes = new ArrayList<>();
        for (Object item : items) {
            // Only the second value of each item feeds the ordering.
            routes.add(((CharIntPair) item).second);
        }
        ScreenLists lists = ScreenOrdering.orderScreens(routes, mainOrder, moreOrder, Collections.emptyList());
        ArrayList from = kind == 0 ? lists.visible : lists.hidden;
        ArrayList to = kind == 0 ? lists.hidden : lists.visible;
        // remove drops the first equal entry, or nothing if key is absent, and add always appends,
        // so the key lands last in the target list.
        from.remove(key);
        to.add(key);
        return onMove.invoke(lists.visible, lists.hidden);
    }
}
