package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

/** A serializer that only returns a pre-defined value. */
public final class LazyValueHolder implements ValueSerializer {

    public final Object value;

    public final LazyValue lazyDescriptor;
    public List annotationList;

    /**
     * A null instance fails here; annotations start empty and the descriptor is built only on the
     * first descriptor() call.
     */
    public LazyValueHolder(Object instance, String internalName) {
        instance.getClass();
        this.value = instance;
        this.annotationList = EmptyItems.LIST;
        DispatchLambda initializer = new DispatchLambda(internalName, this, 26);
        this.lazyDescriptor = MiscUtils.createLogicFor(LazyMode.PUBLICATION, initializer);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor descriptor = this.descriptor();
        StructureDecoder structure = decoder.beginStructure(descriptor);
        int index = structure.decodeElementIndex(this.descriptor());
        // The structure must hold no elements: any index other than -1 throws, otherwise the
        // stored value is returned.
        if (index != -1) {
            throw new SerialFormatException(StringJoins.concat(index, "Unexpected index "));
        } else {
            structure.endStructure(descriptor);
            return this.value;
        }
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        value.getClass();
        // Only the structure start is written; nothing from the value itself is ever encoded.
        encoder.beginStructure(this.descriptor());
        this.descriptor().getClass();
    }

    @Override
    public final TypeDescriptor descriptor() {
        TypeDescriptor value = (TypeDescriptor) this.lazyDescriptor.getValue();
        return value;
    }

    public LazyValueHolder(String internalName, Object instance, Annotation[] annotations) {
        this(instance, internalName);
        List list = Arrays.asList(annotations);
        list.getClass();
        this.annotationList = list;
    }
}
