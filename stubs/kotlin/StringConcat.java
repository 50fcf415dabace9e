// Stand-in name for the string concatenation that Kotlin's compiler emits.
package unnamed;

public final class StringConcat {
    private StringConcat() {}

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
