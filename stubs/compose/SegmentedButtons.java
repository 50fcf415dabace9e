// Stand-in for Material 3's SegmentedButton in a single-choice row: an Android Button with its
// label, marked while selected; a click runs onClick. Bits of defaults leave parameters at their
// defaults (bit 4: enabled is true).
package unnamed;

import android.widget.Button;
import android.widget.TextView;

public final class SegmentedButtons {
    private SegmentedButtons() {}

    public static void item(boolean selected, Producer onClick, Object label, UiModifier modifier, boolean enabled, Object shape,
            Object colors, Object border, Object contentPadding, Object interactionSource, Object icon, Object iconPosition,
            UiComposer composer, int changed, int defaults) {
        LayoutNode collected = new LayoutNode(null, null);
        composer.beginCollect(collected);
        ComposableHolder.call(label, null, composer, 0);
        composer.endCollect();
        StringBuilder text = new StringBuilder();
        for (LayoutNode child : collected.children) {
            if (child.leaf instanceof TextView) {
                text.append(((TextView) child.leaf).getText());
            }
        }
        Button view = new Button(composer.context);
        view.setText(selected ? "[" + text + "]" : text);
        view.setSelected(selected);
        view.setEnabled((defaults & 16) != 0 || enabled);
        view.setOnClickListener(clicked -> onClick.invoke());
        composer.emit(view, modifier);
    }
}
