// Stand-in for Compose's LayoutWeightElement: a share of the free space in a row or column.
package unnamed;

import java.util.Collections;

public final class WeightModifier extends UiModifier {
    public WeightModifier(float weight, boolean fill) {
        super(Collections.singletonList(new UiModifier.Weight(weight)));
    }
}
