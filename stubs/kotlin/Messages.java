// Stand-in name for the string concatenation that Kotlin's compiler emits.
package unnamed;

public final class Messages {
    private Messages() {}

    public static String twoValues(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
