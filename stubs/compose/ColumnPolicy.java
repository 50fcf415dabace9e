// Stand-in for the MeasurePolicy of a Compose Column: a vertical LinearLayout.
package unnamed;

public final class ColumnPolicy extends LayoutPolicy {
    ColumnPolicy(int gravity, float spacing) {
        super(COLUMN, gravity, spacing);
    }
}
