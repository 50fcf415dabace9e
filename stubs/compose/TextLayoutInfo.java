// Stand-in for Compose's TextLayoutResult: the laid-out text, its lines, words and direction.
package unnamed;

public final class TextLayoutInfo {
    public final TextLayoutInput layoutInput;
    public final TextLines multiParagraph;

    public TextLayoutInfo(String text) {
        this.layoutInput = new TextLayoutInput(new AnnotatedText(text));
        this.multiParagraph = new TextLines(text);
    }

    /** The word around offset, packed as start << 32 | end. */
    public long wordBoundary(int offset) {
        String text = layoutInput.text.value;
        return UiHelpers.packRange(TextWords.wordStart(text, offset), TextWords.wordEnd(text, offset));
    }

    public TextDirection directionAt(int offset) {
        String text = layoutInput.text.value;
        if (offset < text.length() && Character.getDirectionality(text.charAt(offset)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT) {
            return TextDirection.Rtl;
        }
        return TextDirection.Ltr;
    }
}
