// Stand-ins for the library values that ServiceFactory's other kinds produce (a map wrapper,
// serializers, style and node defaults, markers). Nothing in the app asks for those kinds.
package unnamed;

import java.util.Map;

/**
 * Plain value holders: wrappers keep the map, kind, five parts or value given to their
 * constructors, and the other classes expose fixed, freshly created static objects.
 */
final class MapWrapper {
    final Map map;

    MapWrapper(Map map) {
        this.map = map;
    }
}

final class SerializerStub {
    final int kind;

    SerializerStub(int kind) {
        this.kind = kind;
    }
}

final class TupleSerializer {
    final Object[] parts;

    TupleSerializer(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.parts = new Object[]{first, second, third, fourth, fifth};
    }
}

final class SerializerHolder {
    static final Object first = new Object();
    static final Object second = new Object();
    static final Object third = new Object();
    static final Object fourth = new Object();
    static final Object fifth = new Object();

    private SerializerHolder() {}
}

final class StyleToken {}

final class StyleDefaults {
    static final StyleToken base = new StyleToken();

    private StyleDefaults() {}
}

final class NodeDefaults {
    static final Object instance = new Object();

    private NodeDefaults() {}
}

final class Placeholder {
    static final Object instance = new Object();

    private Placeholder() {}
}

final class Wrapper {
    final Object value;

    Wrapper(Object value) {
        this.value = value;
    }
}

final class Markers {
    static final Object instance = new Object();

    private Markers() {}
}
