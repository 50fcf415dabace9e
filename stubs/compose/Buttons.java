// Stand-in for Material 3's Button: an Android Button with the text that its content shows; a
// click runs onClick.
package unnamed;

import android.widget.Button;
import android.widget.TextView;

public final class Buttons {
    private Buttons() {}

    public static void button(Producer onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, UiComposer composer, int changed, int defaults) {
        LayoutNode collected = new LayoutNode(null, null);
        composer.beginCollect(collected);
        ComposableHolder.call(content, RowScopeImpl.instance, composer, 6);
        composer.endCollect();
        StringBuilder label = new StringBuilder();
        for (LayoutNode child : collected.children) {
            if (child.leaf instanceof TextView) {
                label.append(label.length() == 0 ? "" : " ").append(((TextView) child.leaf).getText());
            }
        }
        Button view = new Button(composer.context);
        view.setText(label);
        // Bit 2 of defaults leaves enabled at its default, true.
        view.setEnabled((defaults & 4) != 0 || enabled);
        view.setOnClickListener(clicked -> onClick.invoke());
        composer.emit(view, modifier);
    }

    /** Material 3's TextButton { Text(label) }. */
    public static void textButton(String label, Producer onClick, UiComposer composer) {
        Button view = new Button(composer.context);
        view.setText(label);
        view.setOnClickListener(clicked -> onClick.invoke());
        composer.emit(view, null);
    }
}
