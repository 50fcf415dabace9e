// Stand-in for Compose's Arrangement.Horizontal: where a row puts its children, and the space
// between them in dp.
package unnamed;

public class HorizontalArrangement {
    final int gravity;
    final float spacing;

    HorizontalArrangement(int gravity, float spacing) {
        this.gravity = gravity;
        this.spacing = spacing;
    }
}
