// Stand-in for Compose's FillElement, as Modifier.fillMaxSize() gives it.
package unnamed;

import java.util.Collections;

public final class FillModifier extends UiModifier {
    FillModifier(float width, float height) {
        super(Collections.singletonList(new UiModifier.Fill(width, height)));
    }
}
