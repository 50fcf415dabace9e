// Stand-in for Compose's AlignmentLine: a line that a parent aligns its children by.
package unnamed;

public final class AlignmentKey {
    public final boolean horizontal;

    public AlignmentKey(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
