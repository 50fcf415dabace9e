package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders screen names by the saved order, then by the default order: kind 0 for the main screens,
 * kind 1 for the secondary ones.
 */
public final class ScreenComparator implements Comparator {
    public final int kind;
    public final List order;

    public ScreenComparator(int kind, List order) {
        this.kind = kind;
        this.order = order;
    }

    @Override
    public int compare(Object first, Object second) {
        List defaults = kind == 0 ? ScreenOrdering.mainScreens : ScreenOrdering.secondaryScreens;
        return Integer.compare(
            ScreenOrdering.indexOfScreen((String) first, order, defaults),
            ScreenOrdering.indexOfScreen((String) second, order, defaults));
    }
}
