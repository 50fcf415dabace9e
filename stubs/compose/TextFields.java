// Stand-in for Material 3's OutlinedTextField: an EditText with its label as hint; each edit calls
// onValueChange with the new text.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextFields {
    private TextFields() {}

    public static void textField(String value, SuspendPredicate onValueChange, String label, UiComposer composer) {
        EditText view = new EditText(composer.context);
        view.setText(value);
        view.setHint(label);
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                onValueChange.invoke(text.toString());
            }
        });
        composer.emit(view, SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f));
    }
}
