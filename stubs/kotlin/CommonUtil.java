// Stand-in name for the string building that Kotlin's compiler emits.
package unnamed;

public final class CommonUtil {
    private CommonUtil() {}

    public static String appendPair(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
