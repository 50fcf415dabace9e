// Stand-in name for Compose's Box: its measure policy, and the Box without content.
package unnamed;

import android.view.View;

public final class BoxLayout {
    private BoxLayout() {}

    public static LayoutPolicy boxPolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(LayoutPolicy.BOX, alignment.gravity, 0f);
    }

    public static void box(UiModifier modifier, UiComposer composer, int changed) {
        composer.emit(new View(composer.context), modifier);
    }
}
