// Stand-in for Compose's Placeable.PlacementScope: puts measured children at their offsets.
package unnamed;

public class PlacementContext {
    public void place(LayoutItem item, int x, int y) {
        item.x = x;
        item.y = y;
    }
}
