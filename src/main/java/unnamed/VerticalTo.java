/*
 * Path command holding only a target y, on which its equality and hash code depend.
 */
package unnamed;

public final class VerticalTo extends PathCommand {
    public final float y;

    public VerticalTo(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalTo)) {
            return false;
        }
        VerticalTo verticalTo = (VerticalTo) obj;
        // Float.compare treats NaN as equal to itself and keeps 0.0 and -0.0 distinct, matching
        // Float.hashCode.
        return Float.compare(this.y, verticalTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "VerticalTo(y=" + this.y + ')';
    }
}
