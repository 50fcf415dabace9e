// Stand-ins for Compose UI's drawing nodes as the recovered background node uses them: the modifier
// node base (ModifierNodeBase), its draw, observer and property kinds (DrawNode, ObserverNode,
// PropertyNode with PropertyReceiver and PropertyWriters), the draw scopes (DrawingScope, the
// content draw scope, and DrawScopeBase, the canvas scope with its size), a shape (PaintShape, whose
// outline is a rectangle of the size), snapshot read observation (NodeObservers) and packed sizes.
package unnamed;

abstract class ModifierNodeBase extends ModifierNode {
    int drawInvalidations;

    ModifierNodeBase() {
        super(0);
    }

    void onReset() {
    }
}

interface DrawNode {
    void draw(DrawingScope scope);

    boolean isSizeDependent();
}

interface ObserverNode {}

interface PropertyNode {
    void applyPaint(PropertyReceiver receiver);
}

class PropertyReceiver {
    Object paint;
}

final class PropertyWriters {
    private PropertyWriters() {}

    static void writePaint(PropertyReceiver receiver, PaintShape paint) {
        receiver.paint = paint;
    }
}

class DrawScopeBase {
    long size;

    long size() {
        return size;
    }

    /** DrawScope.drawRect with its defaults; the stand-in draws nothing, so it counts. */
    static void drawRectDefault(DrawingScope scope, long color, long topLeft, long size, float alpha, int mask) {
        scope.rectsDrawn++;
    }
}

class DrawingScope {
    final DrawScopeBase drawScope = new DrawScopeBase();
    LayoutDirectionMode layoutDirection = LayoutDirectionMode.Ltr;
    int rectsDrawn;
    int outlinesDrawn;
    int contentDrawn;

    LayoutDirectionMode getLayoutDirection() {
        return layoutDirection;
    }

    void drawContent() {
        contentDrawn++;
    }
}

/** Compose's Shape: its outline at a size is the rectangle of that size. */
class PaintShape {
    MiscUtils createOutline(long size, LayoutDirectionMode direction, Object density) {
        BoundsRect bounds = new BoundsRect(0f, 0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
        return new MiscUtils(0) {
            @Override
            public BoundsRect entry() {
                return bounds;
            }
        };
    }
}

final class NodeObservers {
    private NodeObservers() {}

    /** Runs the block and observes the state it reads; the stand-in recomposes on every write. */
    static void observeReads(ModifierNode node, Producer block) {
        block.invoke();
    }
}

final class PackedValues {
    private PackedValues() {}

    static boolean equal(long first, long second) {
        return first == second;
    }
}

final class SizeOps {
    private SizeOps() {}

    static boolean sameSize(long first, long second) {
        return first == second;
    }
}
