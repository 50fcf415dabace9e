// Stand-in name for the string concatenation that Kotlin's compiler emits.
package unnamed;

public final class TextJoiner {
    private TextJoiner() {}

    public static String appendNumber(int value, String prefix) {
        return StringConcat.concat(value, prefix);
    }
}
