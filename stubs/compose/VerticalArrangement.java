// Stand-in for Compose's Arrangement.Vertical: where a column puts its children, and the space
// between them in dp.
package unnamed;

public interface VerticalArrangement {
    float getSpacing();

    void arrange(DensityInfo density, int totalSize, int[] sizes, int[] outPositions);

}
