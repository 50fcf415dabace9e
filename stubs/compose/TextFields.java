// Stand-in for Material 3's OutlinedTextField: an EditText with its label as hint (a number field for
// a number keyboard); each edit calls onValueChange with the new text.
package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextFields {
    private TextFields() {}

    public static void textField(String value, SuspendPredicate onValueChange, String label, UiComposer composer) {
        composer.emit(editText(value, onValueChange, label, composer), SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f));
    }

    /** OutlinedTextField with its arguments in order; the label is a composable that shows a text. */
    public static void outlined(String value, SuspendPredicate onValueChange, UiModifier modifier, boolean enabled, boolean readOnly,
            TypeStyle textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, boolean isError,
            Object visualTransformation, KeyboardSettings keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object interactionSource, Object shape, UiComposer composer, int changed, int changed1, int defaults) {
        EditText view = editText(value, onValueChange, ComposableHolder.collectText(label, null, composer), composer);
        if (keyboardOptions != null && keyboardOptions.keyboardType == KeyboardSettings.NUMBER) {
            view.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        composer.emit(view, modifier != null ? modifier : SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f));
    }

    private static EditText editText(String value, SuspendPredicate onValueChange, String label, UiComposer composer) {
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
        return view;
    }
}
