// Stand-in for Compose's FontStyle: 0 normal, 1 italic.
package unnamed;

public final class FontStyleValue {
    final int value;

    public FontStyleValue(int value) {
        this.value = value;
    }
}
