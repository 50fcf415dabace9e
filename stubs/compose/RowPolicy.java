// Stand-in for the MeasurePolicy of a Compose Row: a horizontal LinearLayout.
package unnamed;

public final class RowPolicy extends LayoutPolicy {
    RowPolicy(int gravity, float spacing) {
        super(ROW, gravity, spacing);
    }
}
