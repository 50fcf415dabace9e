// Stand-ins for Compose animation's AnimatedContent measuring: MeasurePolicy (a layout's measure and
// intrinsic sizes), ContentTransitionScope (the measured size it keeps), ChildData (a child's parent
// data: whether it is the target content), ContentPlacement (the block that places the measured
// children), IntSize (a packed int size) and EmptyMap (kotlin's emptyMap()).
package unnamed;

import java.util.List;

interface MeasurePolicy {
    MeasureOutcome measure(MeasureContext scope, List measurables, long constraints);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);

    int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);
}

final class IntSize {
    final long packedValue;

    IntSize(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntSize && ((IntSize) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}

final class ContentTransitionScope {
    final MutableValue measuredSize = new MutableValue(new IntSize(0L));
}

final class ChildData {
    final MutableValue isTarget = new MutableValue(false);
}

final class ContentPlacement implements SuspendPredicate {
    final LayoutItem[] placeables;
    final MeasurePolicy policy;
    final int width;
    final int height;

    ContentPlacement(LayoutItem[] placeables, MeasurePolicy policy, int width, int height) {
        this.placeables = placeables;
        this.policy = policy;
        this.width = width;
        this.height = height;
    }

    /** Places each child at the top start of the content. */
    @Override
    public Object invoke(Object scope) {
        for (LayoutItem item : placeables) {
            if (item != null) {
                ((PlacementContext) scope).place(item, 0, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

final class EmptyMap {
    static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {}
}
