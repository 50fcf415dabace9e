// Stand-in for Compose's Arrangement.Vertical: where a column puts its children, and the space
// between them in dp.
package unnamed;

public class VerticalArrangement {
    final int gravity;
    final float spacing;

    VerticalArrangement(int gravity, float spacing) {
        this.gravity = gravity;
        this.spacing = spacing;
    }
}
