// Stand-in for Compose's Selection.AnchorInfo: one end of a text selection.
package unnamed;

public final class SelectionPosition {
    public final TextDirection direction;
    public final int offset;
    public final long selectableId;

    public SelectionPosition(TextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }
}
