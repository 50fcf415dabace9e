// Stand-in for Compose's BoxMeasurePolicy: the alignment that it places its children by.
package unnamed;

public final class AlignmentHolder {
    public final BoxAlignment alignment;

    public AlignmentHolder(BoxAlignment alignment) {
        this.alignment = alignment;
    }
}
