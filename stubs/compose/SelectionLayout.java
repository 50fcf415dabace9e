// Stand-in for Compose's SelectionLayout: the selection being dragged and which handle moves.
package unnamed;

public final class SelectionLayout {
    public final boolean isStartHandle;
    public final Object info;

    public SelectionLayout(boolean isStartHandle, SelectionInfo info) {
        this.isStartHandle = isStartHandle;
        this.info = info;
    }

    public CrossStatus crossStatus() {
        SelectionInfo selection = (SelectionInfo) info;
        return selection.start < selection.end ? CrossStatus.NOT_CROSSED
                : selection.start > selection.end ? CrossStatus.CROSSED : CrossStatus.COLLAPSED;
    }
}
