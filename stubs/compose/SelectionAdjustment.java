// Stand-in for Compose's SelectionAdjustment; kind 15 snaps to words found in the raw text.
package unnamed;

public final class SelectionAdjustment {
    public final int kind;

    public SelectionAdjustment(int kind) {
        this.kind = kind;
    }
}
