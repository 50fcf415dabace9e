// Stand-ins for Compose UI's pointer icons and pointer input: PointerIconSpec (PointerIcon, with
// PointerIcons' default arrow), the nodes that carry an icon (PointerIconNode and HoverIconNode, the
// hover node that hands a changed icon on while the pointer is over it), PointerInputEventHandler
// (a suspend block over a PointerScope, Compose's PointerInputScope) and the gesture detectors that
// recovered handlers start (tap and drag: they wait for events, and the stand-in sends none).
package unnamed;

import kotlin.coroutines.Continuation;

final class PointerIconSpec {
    final int type;

    PointerIconSpec(int type) {
        this.type = type;
    }
}

final class PointerIcons {
    static final PointerIconSpec DEFAULT_ICON = new PointerIconSpec(android.view.PointerIcon.TYPE_ARROW);

    private PointerIcons() {}
}

final class PointerIconNode extends ModifierNode {
    PointerIconSpec icon;

    PointerIconNode(PointerIconSpec icon) {
        super(0);
        this.icon = icon;
    }
}

class HoverIconNodeBase extends ModifierNode {
    PointerIconSpec icon;
    boolean active;
    int iconChanges;

    HoverIconNodeBase(PointerIconSpec icon) {
        super(0);
        this.icon = icon;
    }

    void onIconChanged() {
        iconChanges++;
    }
}

final class HoverIconNode extends HoverIconNodeBase {
    final Object overrideDescendants;

    HoverIconNode(PointerIconSpec icon, Object overrideDescendants) {
        super(icon);
        this.overrideDescendants = overrideDescendants;
    }
}

class PointerScope {}

interface PointerInputEventHandler {
    Object invoke(PointerScope scope, Continuation continuation);
}

final class ModeSpec {
    final int orientation;

    ModeSpec(int orientation) {
        this.orientation = orientation;
    }
}

final class TapGestures {
    private TapGestures() {}

    static Object detect(PointerScope scope, Object onDoubleTap, Object onTap, Continuation continuation, int mask) {
        return kotlin.Unit.INSTANCE;
    }
}

final class DragGestures {
    private DragGestures() {}

    static Object detect(PointerScope scope, ModeSpec mode, Object onDragStart, Object onDragEnd, Object onDrag, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}

/** A gesture callback that hands the event to the handler's block with the pointer scope. */
final class PointerLambda implements SuspendPredicate {
    final SuspendPredicate block;
    final PointerScope scope;
    final int kind;

    PointerLambda(SuspendPredicate block, PointerScope scope, int kind) {
        this.block = block;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return block.invoke(event);
    }
}

final class ScopeLambda implements SuspendFunction {
    final SuspendPredicate block;
    final PointerScope scope;
    final int kind;

    ScopeLambda(SuspendPredicate block, PointerScope scope, int kind) {
        this.block = block;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object change, Object amount) {
        return block.invoke(amount);
    }
}
