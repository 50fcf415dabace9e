// Stand-in for Compose's Alignment (two-dimensional), as android.view.Gravity bits.
package unnamed;

public final class BoxAlignment {
    final int gravity;

    BoxAlignment(int gravity) {
        this.gravity = gravity;
    }
}
