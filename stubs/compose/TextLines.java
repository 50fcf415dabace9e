// Stand-in for Compose's MultiParagraph: the lines of a text, split at its line breaks.
package unnamed;

public final class TextLines {
    private final String text;

    public TextLines(String text) {
        this.text = text;
    }

    public int lineForOffset(int offset) {
        int line = 0;
        for (int i = 0; i < Math.min(offset, text.length()); i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }
}
