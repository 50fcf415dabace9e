// Stand-ins for Compose foundation's lazy layout measuring: the provider base (LazyMeasureProvider,
// which measures an item's placeables), the item provider with its intervals, the scope and policy,
// constraints' fixed sizes (ConstraintBits over the stand-in's packed constraints: fixed width in the
// high half, fixed height in the low, -1 when free) and the measured item.
package unnamed;

import java.util.ArrayList;
import java.util.List;

abstract class LazyMeasureProvider {
    final int kind;

    LazyMeasureProvider(int kind) {
        this.kind = kind;
    }

    abstract LazyMeasuredEntry measure(int index, int minCross, int maxCross, long constraints);

    /** The placeables of an item; the stand-in lays items out as views, so there are none. */
    final List measurePlaceables(LazyLayoutScope scope, int index, long constraints) {
        return new ArrayList();
    }
}

final class LazyIntervals {
    Object contentTypeAt(int index) {
        return null;
    }
}

class LazyItemProvider {
    final LazyIntervals intervals = new LazyIntervals();

    Object getKey(int index) {
        return index;
    }
}

final class LazyLayoutScope {
    final MeasureContext measureScope = new MeasureContext(LayoutDirectionMode.Ltr);
}

class LayoutInfo {}

final class LazyLayoutPolicy {
    final LayoutInfo layoutInfo = new LayoutInfo();
}

final class ConstraintBits {
    private ConstraintBits() {}

    static boolean hasFixedWidth(long constraints) {
        return (int) (constraints >> 32) >= 0;
    }

    static int fixedWidth(long constraints) {
        return (int) (constraints >> 32);
    }

    static boolean hasFixedHeight(long constraints) {
        return (int) constraints >= 0;
    }

    static int fixedHeight(long constraints) {
        return (int) constraints;
    }
}

class LazyMeasuredEntry {
    final int index;
    final Object key;

    LazyMeasuredEntry(int index, Object key) {
        this.index = index;
        this.key = key;
    }
}

final class LazyMeasuredItem extends LazyMeasuredEntry {
    final int mainAxisSize;
    final List placeables;

    LazyMeasuredItem(int index, Object key, int mainAxisSize, int slot, LayoutDirectionMode direction, int minWidth, int minHeight, List placeables,
            long spacing, Object contentType, LayoutInfo layoutInfo, long constraints, int minCross, int maxCross) {
        super(index, key);
        this.mainAxisSize = mainAxisSize;
        this.placeables = placeables;
    }
}
