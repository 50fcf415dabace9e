// Stand-in name for kotlin-stdlib's collection functions (kotlin.collections.CollectionsKt); each
// call hands on to it. mask says which of the optional arguments the caller left at their default.
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListOps {
    private ListOps() {}

    public static java.util.List plusAll(Iterable first, Iterable second) {
        return CollectionsKt.plus((java.util.Collection) first, second);
    }

    public static java.util.List plusElement(java.util.Collection list, Object element) {
        return CollectionsKt.plus(list, element);
    }

    /** joinTo(builder, transform) with the defaults that mask leaves out. */
    public static Appendable joinTo(Iterable items, Appendable builder, Function1 transform, int mask) {
        return CollectionsKt.joinTo(items, builder, ", ", "", "", -1, "...", transform);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
