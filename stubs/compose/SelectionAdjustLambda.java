// Stand-in for the selection code's lambda that snaps the dragged handle to the edge of its word.
package unnamed;

public final class SelectionAdjustLambda implements Producer {
    private final SelectionInfo info;
    private final int offset;
    private final SelectionLayout layout;

    public SelectionAdjustLambda(SelectionInfo info, int offset, int otherOffset, SelectionLayout layout, kotlin.Lazy currentLine) {
        this.info = info;
        this.offset = offset;
        this.layout = layout;
    }

    @Override
    public Object produce() {
        long word = ((TextLayoutInfo) info.buffer).wordBoundary(offset);
        boolean crossed = layout.crossStatus() == CrossStatus.CROSSED;
        return info.createPosition(crossed ^ layout.isStartHandle ? (int) (word >> 32) : (int) word);
    }
}
