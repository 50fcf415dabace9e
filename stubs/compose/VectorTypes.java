// Stand-ins for Compose's animation vectors (AnimationVector1D/2D/4D) and the packed geometry
// values that VectorConverters turn into them (Offset, DpOffset, Size, IntOffset), semantics
// defaults, and the content wrappers of a merged lambda (WrapSource, Content, WrappedContent,
// Payload).
package unnamed;

final class Vector1D implements VectorValue {
    final float value;

    Vector1D(float value) {
        this.value = value;
    }
}

final class Vector2D implements VectorValue {
    final float v1;
    final float v2;

    Vector2D(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}

final class Vector4D implements VectorValue {
    final float v1;
    final float v2;
    final float v3;
    final float v4;

    Vector4D(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }
}

class PackedValue {
    final long packedValue;

    PackedValue(long packedValue) {
        this.packedValue = packedValue;
    }
}

final class Offset extends PackedValue {
    Offset(long packedValue) {
        super(packedValue);
    }
}

final class DpOffset extends PackedValue {
    DpOffset(long packedValue) {
        super(packedValue);
    }
}

final class Size extends PackedValue {
    Size(long packedValue) {
        super(packedValue);
    }
}

final class IntOffset extends PackedValue {
    IntOffset(long packedValue) {
        super(packedValue);
    }
}

class SemanticsReceiver {
    boolean invisibleToUser;
}

final class SemanticsDefaults {
    private SemanticsDefaults() {}

    /** The semantics that a merged lambda sets: the node is hidden from accessibility. */
    static void apply(SemanticsReceiver receiver) {
        receiver.invisibleToUser = true;
    }
}

class WrapSource {}

class Content {}

final class WrappedContent {
    final Content content;

    WrappedContent(Content content) {
        this.content = content;
    }
}

class Payload {}
