// Stand-in for the merged builder lambda that an object's serializer hands to
// buildSerialDescriptor (kind 2, the only one called): it gives the descriptor the serializer's
// annotations.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

final class DescriptorBuilderBlock implements Function1<ClassSerialDescriptorBuilder, Unit> {
    final int kind;
    final LazyValueHolder holder;

    DescriptorBuilderBlock(int kind, LazyValueHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        builder.setAnnotations(holder.annotationList);
        return Unit.INSTANCE;
    }
}
