// Stand-in for the selection code's lambda that finds the line of the dragged offset.
package unnamed;

public final class SelectionLambda implements Producer {
    private final int offset;
    private final SelectionInfo info;

    public SelectionLambda(int offset, int kind, SelectionInfo info) {
        this.offset = offset;
        this.info = info;
    }

    @Override
    public Object produce() {
        return ((TextLayoutInfo) info.buffer).multiParagraph.lineForOffset(offset);
    }
}
