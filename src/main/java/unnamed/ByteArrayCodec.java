/*
 * Adapts byte arrays to the Codec contract. encode writes each element after its index tag, while
 * decoding appends bytes one at a time into a ByteBuilder that toBuilder can seed from an existing
 * array.
 */
package unnamed;

public final class ByteArrayCodec extends Codec {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(ByteSerializers.ELEMENT);

    @Override
    public final int size(Object array) {
        return ((byte[]) array).length;
    }

    @Override
    public final void decodeInto(Reader reader, int index, Object accumulator) {
        ByteBuilder builder = (ByteBuilder) accumulator;
        byte value = reader.readByte(descriptor, index);
        // Room is reserved before writing at position, and position then advances by one.
        ArrayBuilders.reserveOne(builder);
        builder.bytes[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object collection) {
        byte[] bytes = (byte[]) collection;
        ByteBuilder builder = new ByteBuilder();
        builder.bytes = bytes;
        // Starting position at the array length makes later decodeInto calls append after the
        // existing bytes.
        builder.position = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newArray() {
        return new byte[0];
    }

    @Override
    public final void encode(Writer encoder, Object collection, int size) {
        byte[] bytes = (byte[]) collection;
        for (int index = 0; index < size; index++) {
            byte value = bytes[index];
            encoder.writeTag(this.descriptor, index);
            encoder.write(value);
        }
    }

    public ByteArrayCodec(Serializer serializer) {
        super(serializer);
    }
}
