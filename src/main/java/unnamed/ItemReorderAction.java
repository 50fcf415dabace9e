package unnamed;

import java.util.List;

/** Saves a reordered list: the main screens (kind 0) beside the kept more screens, or the reverse. */
public final class ItemReorderAction implements SuspendPredicate {
    public final SuspendFunction onMove;
    public final List otherOrder;
    public final int kind;

    public ItemReorderAction(SuspendFunction onMove, List otherOrder, int kind) {
        this.onMove = onMove;
        this.otherOrder = otherOrder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object order) {
        return kind == 0 ? onMove.invoke(order, otherOrder) : onMove.invoke(otherOrder, order);
    }
}
