// Stand-ins for Compose UI's placement helpers: IntOffsets (adding packed int offsets),
// PlacementDefaults, DefaultLayerBlock (the graphics layer block that changes nothing), LayerScope
// (a graphics layer's scope) and LayeredItem (a placeable that is told whether it has a layer).
package unnamed;

final class IntOffsets {
    private IntOffsets() {}

    static long add(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }
}

final class PlacementDefaults {
    static final int MARKER = 0;

    private PlacementDefaults() {}
}

final class DefaultLayerBlock implements SuspendPredicate {
    static final DefaultLayerBlock INSTANCE = new DefaultLayerBlock();

    @Override
    public Object invoke(Object layerScope) {
        return kotlin.Unit.INSTANCE;
    }
}

class LayerScope {}

interface LayeredItem {
    void setHasLayer(boolean hasLayer);
}
