// Stand-in for Compose's MultiParagraph: the lines of a text, split at its line breaks.
package unnamed;

public final class TextLines {
    private final String text;

    public TextLines(String text) {
        this.text = text;
    }

    /** The box of the character at offset: the stand-in lays lines out one unit tall and wide. */
    public BoundsRect boundingBox(int offset) {
        int line = lineForOffset(offset);
        int column = offset - (text.lastIndexOf('\n', Math.max(0, offset - 1)) + 1);
        return new BoundsRect(column, line, column + 1, line + 1);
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
