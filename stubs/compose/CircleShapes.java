// Stand-in name for Compose's CircleShape.
package unnamed;

public final class CircleShapes {
    public static final UiShape circle = new UiShape(true);

    private CircleShapes() {}
}
