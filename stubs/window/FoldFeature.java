// Stand-in for androidx.window's FoldingFeature: a fold or hinge of the display.
package unnamed;

public final class FoldFeature {
    public final Bounds bounds;
    public final FoldValue state;
    public final FoldValue type;

    public FoldFeature(Bounds bounds, FoldValue state, FoldValue type) {
        this.bounds = bounds;
        this.state = state;
        this.type = type;
    }
}
