// Stand-in for Compose's Shape: a rectangle or a circle behind a background colour.
package unnamed;

public final class UiShape {
    final boolean circle;

    UiShape(boolean circle) {
        this.circle = circle;
    }
}
