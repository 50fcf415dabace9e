// Stand-in for Compose's KeyboardOptions: the keyboard type (Compose's KeyboardType values; 3 is
// Number) and the mask of the arguments left at their defaults.
package unnamed;

public final class KeyboardSettings {
    static final int NUMBER = 3;

    final int keyboardType;
    final int defaults;

    public KeyboardSettings(int keyboardType, int defaults) {
        this.keyboardType = keyboardType;
        this.defaults = defaults;
    }
}
