// Stand-in for Material 3's Button: an Android Button with the text that its content shows; a
// click runs onClick.
package unnamed;

import android.widget.Button;

public final class Buttons {
    private Buttons() {}

    public static void button(Producer onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, UiComposer composer, int changed, int defaults) {
        Button view = new Button(composer.context);
        view.setText(ComposableHolder.collectText(content, RowScopeImpl.instance, composer));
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
