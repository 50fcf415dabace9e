// Stand-in for Compose's IntrinsicMeasureScope: the layout direction that measuring sees.
package unnamed;

public interface IntrinsicMeasureScope {
    LayoutDirectionMode getLayoutDirection();
}
