// Stand-in for Compose's Placeable: a measured child with its size and the place it was put at.
package unnamed;

public class LayoutItem {
    public int width;
    public int height;
    int x;
    int y;

    public LayoutItem(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
