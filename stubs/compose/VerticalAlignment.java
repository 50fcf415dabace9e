// Stand-in for Compose's Alignment.Vertical, as android.view.Gravity bits.
package unnamed;

public final class VerticalAlignment {
    final int gravity;

    VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
