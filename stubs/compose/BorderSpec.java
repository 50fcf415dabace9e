// Stand-in for Compose's BorderStroke: a border's width (dp) and brush. AprsConnector's second
// constructor keeps one; a surface draws it round its shape.
package unnamed;

public class BorderSpec {
    public final float width;
    public final BrushSpec brush;

    public BorderSpec(float width, BrushSpec brush) {
        this.width = width;
        this.brush = brush;
    }
}
