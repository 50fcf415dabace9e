// Stand-in for androidx.window's check that it runs on a supported platform: Android always is.
package unnamed;

public final class Platforms {
    private Platforms() {}

    public static void ensure() {
    }
}
