// Stand-in for Compose's Alignment.Horizontal, as android.view.Gravity bits.
package unnamed;

public final class HorizontalAlignment {
    final int gravity;

    HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
