// Stand-in for Compose's LazyListLayoutInfo: the list's scroll axis and its viewport size.
package unnamed;

public final class ListLayoutInfo {
    public final ScrollAxis orientation;
    private final long viewportSize;

    public ListLayoutInfo(ScrollAxis orientation, long viewportSize) {
        this.orientation = orientation;
        this.viewportSize = viewportSize;
    }

    /** Width and height in pixels, packed as width << 32 | height. */
    public long viewportSize() {
        return viewportSize;
    }
}
