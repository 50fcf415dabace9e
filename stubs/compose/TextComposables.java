// Stand-in name for Material 3's Text composable: a TextView. A colour or size of 0 keeps the
// view's default (or the style's size); sizes are in sp.
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public final class TextComposables {
    private TextComposables() {}

    public static void text(String text, UiModifier modifier, long color, long fontSize, FontStyleValue fontStyle,
            TextWeight fontWeight, Object fontFamily, long letterSpacing, TextAlignValue textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style,
            UiComposer composer, int changed, int changed1, int defaults) {
        // Unlike Material 3's Text, letter spacing, line height, font family, overflow, wrapping
        // and line limits are ignored.
        TextView view = new TextView(composer.context);
        view.setText(text);
        if (color != 0L) {
            view.setTextColor((int) color);
        }
        if (fontSize == 0L && style instanceof TypeStyle) {
            fontSize = ((TypeStyle) style).fontSize;
        }
        if (fontWeight == null && style instanceof TypeStyle) {
            fontWeight = ((TypeStyle) style).fontWeight;
        }
        if (fontSize != 0L) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        boolean bold = fontWeight != null && fontWeight.weight >= 600;
        boolean italic = fontStyle != null && fontStyle.value == 1;
        view.setTypeface(Typeface.DEFAULT, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
        // Only centre alignment takes effect; Material 3 also applies the other alignments.
        if (textAlign != null && textAlign.value == 3) {
            view.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        composer.emit(view, modifier);
    }

    /** Text(text) with every other parameter at its default. */
    public static void text(String text, UiComposer composer) {
        text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }
}
