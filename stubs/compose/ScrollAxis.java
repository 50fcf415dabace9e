// Stand-in for Compose's Orientation of a scrolling list.
package unnamed;

public enum ScrollAxis {
    Vertical,
    Horizontal
}
