// Stand-in name for Compose's RectangleShape.
package unnamed;

public final class Shapes {
    public static final UiShape rectangle = new UiShape(false);

    private Shapes() {}
}
