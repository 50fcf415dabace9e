// Stand-in name for Compose's Box: its measure policy, and the Box without content.
package unnamed;

import android.view.View;

public final class BoxLayout {
    private BoxLayout() {}

    public static LayoutPolicy boxPolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        // propagateMinConstraints is ignored here, while Compose's Box, when it is true, passes
        // its incoming minimum constraints on to its children.
        return new LayoutPolicy(LayoutPolicy.BOX, alignment.gravity, 0f);
    }

    /** Puts a measured child inside the box where the alignment says. */
    public static void placeChild(PlacementContext scope, LayoutItem item, Measurable measurable, LayoutDirectionMode direction,
            int boxWidth, int boxHeight, BoxAlignment alignment) {
        int horizontal = android.view.Gravity.getAbsoluteGravity(alignment.gravity,
                direction == LayoutDirectionMode.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR) & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = alignment.gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        int x = horizontal == android.view.Gravity.RIGHT ? boxWidth - item.width : horizontal == android.view.Gravity.CENTER_HORIZONTAL ? (boxWidth - item.width) / 2 : 0;
        int y = vertical == android.view.Gravity.BOTTOM ? boxHeight - item.height : vertical == android.view.Gravity.CENTER_VERTICAL ? (boxHeight - item.height) / 2 : 0;
        scope.place(item, x, y);
    }

    public static void box(UiModifier modifier, UiComposer composer, int changed) {
        composer.emit(new View(composer.context), modifier);
    }
}
