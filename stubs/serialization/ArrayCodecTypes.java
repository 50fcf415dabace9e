// Stand-ins for kotlinx.serialization's primitive array serializers (the library keeps them
// internal): Codec (PrimitiveArraySerializer: the array's size, a growing builder, encoding each
// element), Serializer (an element serializer with its descriptor), the element Reader and Writer
// (CompositeDecoder / CompositeEncoder), ByteBuilder (ByteArrayBuilder) and ArrayBuilders.
package unnamed;

import java.util.Arrays;

class Serializer {
    final String descriptor;

    Serializer(String descriptor) {
        this.descriptor = descriptor;
    }
}

final class ByteSerializers {
    static final Serializer ELEMENT = new Serializer("kotlin.Byte");

    private ByteSerializers() {}
}

interface Reader {
    byte readByte(String descriptor, int index);
}

interface Writer {
    void writeTag(String descriptor, int index);

    void write(byte value);
}

final class ByteBuilder {
    byte[] bytes = new byte[0];
    int position;

    void ensureCapacity(int capacity) {
        if (bytes.length < capacity) {
            bytes = Arrays.copyOf(bytes, Math.max(capacity, bytes.length * 2));
        }
    }
}

final class ArrayBuilders {
    private ArrayBuilders() {}

    static void reserveOne(ByteBuilder builder) {
        builder.ensureCapacity(builder.position + 1);
    }
}

abstract class Codec {
    final String descriptor;

    Codec(Serializer element) {
        this.descriptor = element.descriptor + "Array";
    }

    abstract int size(Object array);

    abstract void decodeInto(Reader reader, int index, Object builder);

    abstract Object toBuilder(Object array);

    abstract Object newArray();

    abstract void encode(Writer writer, Object array, int size);
}
