/*
 * Encodes a fixed object as a structure with no elements. serialize opens and closes a structure
 * around nothing. deserialize expects the decoder to report no element and then returns the stored
 * instance. The descriptor is built on first use from internalName by a DispatchLambda, requested
 * with LazyThreadSafetyMode.PUBLICATION.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A serializer that only returns a pre-defined value. */
public final class LazyValueHolder implements KSerializer {

    public final Object value;

    public final Lazy lazyDescriptor;
    public List annotationList;

    public LazyValueHolder(Object instance, String internalName) {
        // getClass() throws NullPointerException on a null instance before anything is stored.
        instance.getClass();
        this.value = instance;
        this.annotationList = CollectionsKt.emptyList();
        DispatchLambda initializer = new DispatchLambda(internalName, this, 26);
        this.lazyDescriptor = MiscUtils.createLogicFor(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        int index = structure.decodeElementIndex(this.getDescriptor());
        // -1 is CompositeDecoder.DECODE_DONE; any real element index means the input carries a
        // field this serializer cannot accept.
        if (index != -1) {
            throw new SerializationException(StringConcat.concat(index, "Unexpected index "));
        } else {
            structure.endStructure(descriptor);
            return this.value;
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value is only checked for null.
        value.getClass();
        // An empty structure is written; nothing from the value itself is ever encoded.
        encoder.beginStructure(this.getDescriptor()).endStructure(this.getDescriptor());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        SerialDescriptor value = (SerialDescriptor) this.lazyDescriptor.getValue();
        return value;
    }

    public LazyValueHolder(String internalName, Object instance, Annotation[] annotations) {
        this(instance, internalName);
        // Arrays.asList gives a fixed-size list backed by the array, so later writes to the array
        // show through.
        List list = Arrays.asList(annotations);
        list.getClass();
        this.annotationList = list;
    }
}
