// Stand-in name for kotlin's JvmClassMappingKt.getKotlinClass: the KClass of a Java class.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class KClasses {
    private KClasses() {}

    public static KClass of(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
