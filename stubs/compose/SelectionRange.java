// Stand-in for Compose's Selection: its start and end anchors, and whether they are crossed.
package unnamed;

public final class SelectionRange {
    public final SelectionPosition start;
    public final SelectionPosition end;
    public final boolean handlesCrossed;

    public SelectionRange(SelectionPosition start, SelectionPosition end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }
}
