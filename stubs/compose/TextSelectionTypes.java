// Stand-ins for Compose foundation's text field selection: TextSelectionManager (the layout state,
// the offset mapping, the current value's selection and the handles' window positions),
// TextLayoutState (a text's layout result, its coordinates and delegate), the offset mapping
// (OffsetTranslator, identity here), the effect scope and dispose action of a DisposableEffect, and
// the range marker.
package unnamed;

final class TextRangeSupport {
    static final int MARKER = 0;

    private TextRangeSupport() {}
}

class OffsetTranslator {
    int toTransformed(int offset) {
        return offset;
    }
}

final class TextDelegate {
    Object density = new DensityInfo(1f);
}

final class TextLayoutState {
    boolean isStale;
    Coordinates layoutCoordinates;
    TextLayoutInfo result;
    final TextDelegate textDelegate = new TextDelegate();

    Coordinates coordinates() {
        return layoutCoordinates;
    }

    TextLayoutInfo layoutResult() {
        return result;
    }
}

final class FieldValue {
    long selection;
}

final class TextSelectionManager {
    TextLayoutState layoutState;
    final OffsetTranslator offsetMapping = new OffsetTranslator();
    final FieldValue value = new FieldValue();
    int updates;

    FieldValue currentValue() {
        return value;
    }

    long handlePosition(boolean start) {
        return 0L;
    }

    void update() {
        updates++;
    }
}

class EffectScope {}

class EventArg {}

final class DisposeAction implements DisposableResult {
    final int kind;
    final Object target;

    DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
    }
}
