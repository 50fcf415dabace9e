// Stand-in for Compose's WindowInsets holder; the stand-in's host lays out inside the system bars,
// so the insets are empty.
package unnamed;

public final class WindowInsetsValues {
    public final Object systemBars = new Object();
}
