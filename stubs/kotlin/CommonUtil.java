// Stand-in name for the string building and data-class hashing that Kotlin's compiler emits.
package unnamed;

public final class CommonUtil {
    private CommonUtil() {}

    /** One step of a data class's hashCode: (hash + the field's hash) times the multiplier. */
    public static int hashWithField(Object field, int hash, int multiplier) {
        return (hash + field.hashCode()) * multiplier;
    }

    /** One step of a data class's hashCode over a Boolean field. */
    public static int hashWithBoolean(int hash, int multiplier, boolean field) {
        return (hash + Boolean.hashCode(field)) * multiplier;
    }

    public static String appendPair(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
