// Stand-in for Material 3's OutlinedTextField: an EditText with its label as hint (a number field for
// a number keyboard); each edit calls onValueChange with the new text. The field's view stays from
// pass to pass, so an edited field keeps its focus and cursor.
package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextFields {
    private static final int FIELD = 0x7e1d;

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
        if (keyboardOptions != null && keyboardOptions.keyboardType == KeyboardSettings.NUMBER && view.getInputType() != InputType.TYPE_CLASS_NUMBER) {
            view.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        composer.emit(view, modifier != null ? modifier : SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f));
    }

    private static EditText editText(String value, SuspendPredicate onValueChange, String label, UiComposer composer) {
        Field field = composer.keep(FIELD, () -> new Field(new EditText(composer.context)));
        field.onValueChange = onValueChange;
        field.show(value);
        field.view.setHint(label);
        return field.view;
    }

    /** A field's view and what its edits call; a value that the program sets calls nothing. */
    private static final class Field implements TextWatcher {
        final EditText view;
        SuspendPredicate onValueChange;
        private boolean showing;

        Field(EditText view) {
            this.view = view;
            view.addTextChangedListener(this);
        }

        void show(String value) {
            if (!view.getText().toString().equals(value)) {
                showing = true;
                view.setText(value);
                view.setSelection(view.length());
                showing = false;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            if (!showing) {
                onValueChange.invoke(text.toString());
            }
        }
    }
}
