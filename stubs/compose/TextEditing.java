// Stand-ins for Compose's text input editing: EditCommand (one change to an editing buffer),
// ComposingText (the text of a composition, an AnnotatedString's text) and EditingContext
// (EditingBuffer: the text with its selection and composing region, -1 when there is none).
package unnamed;

interface EditCommand {
    void apply(EditingContext buffer);
}

final class ComposingText {
    final String text;

    ComposingText(String text) {
        this.text = text;
    }
}

final class EditingContext {
    final StringBuilder buffer;
    int selectionStart;
    int selectionEnd;
    int composingStart = -1;
    int composingEnd = -1;

    EditingContext(String text, int selectionStart, int selectionEnd) {
        this.buffer = new StringBuilder(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    /** Replaces start..end with text; the cursor goes after it and the composition ends. */
    void replace(String text, int start, int end) {
        buffer.replace(start, end, text);
        selectionStart = selectionEnd = start + text.length();
        composingStart = composingEnd = -1;
    }

    void setComposingRegion(int start, int end) {
        composingStart = start;
        composingEnd = end;
    }

    void setSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
    }
}
