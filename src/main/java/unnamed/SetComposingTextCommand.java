/*
 * Edit command that writes text into the current composition, or over the selection when there is
 * none. It marks non-empty inserted text as the new composing region, then places a collapsed
 * cursor relative to that text using cursorOffset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SetComposingTextCommand implements EditCommand {
    public final ComposingText composingText;
    public final int cursorOffset;

    public SetComposingTextCommand(int cursorOffset, String text) {
        super();
        this.composingText = new ComposingText(text);
        this.cursorOffset = cursorOffset;
    }

    @Override
    public final void apply(EditingContext sb) {
        String text = this.composingText.text;
        int start = sb.composingStart;
        int cursor = -1;
        // A composingStart of -1 means no composition exists, so the selection is replaced
        // instead.
        if (start != -1) {
            sb.replace(text, start, sb.composingEnd);
            if (text.length() > 0) {
                sb.setComposingRegion(start, text.length() + start);
            }
        } else {
            start = sb.selectionStart;
            sb.replace(text, start, sb.selectionEnd);
            if (text.length() > 0) {
                sb.setComposingRegion(start, text.length() + start);
            }
        }

        // the cursor is only known when the selection is collapsed
        if (sb.selectionStart == sb.selectionEnd) {
            cursor = sb.selectionEnd;
        }
        int offset = this.cursorOffset;
        // Positive offsets count from the cursor, others from the cursor minus the text length,
        // and the result is clamped to the buffer. With cursor 10 and text "abc", offset 1 gives
        // 10, offset 0 gives 7, and offset -10 gives -3, which clamps to 0. A non-collapsed
        // selection leaves cursor at -1.
        int newCursorPosition = ComposeUtils.clamp(offset > 0 ? cursor + offset - 1 : cursor + offset - text.length(), 0, sb.buffer.length());
        sb.setSelection(newCursorPosition, newCursorPosition);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SetComposingTextCommand && Intrinsics.areEqual(this.composingText.text, ((SetComposingTextCommand) other).composingText.text) && this.cursorOffset == ((SetComposingTextCommand) other).cursorOffset) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.composingText.text.hashCode() * 31 + this.cursorOffset;
    }

    @Override
    public final String toString() {
        return TextUtils.closeWith(new StringBuilder("SetComposingTextCommand(text='").append(this.composingText.text).append("', newCursorPosition="), this.cursorOffset, ')');
    }
}
