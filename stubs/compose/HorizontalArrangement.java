// Stand-in for Compose's Arrangement.Horizontal: where a row puts its children, and the space
// between them in dp.
package unnamed;

public interface HorizontalArrangement {
    float getSpacing();

    void arrange(DensityInfo density, int totalSize, int[] sizes, LayoutDirectionMode layoutDirection, int[] outPositions);

}
