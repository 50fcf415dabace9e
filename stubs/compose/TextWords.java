// Stand-in for Compose's word boundaries of a text (getWordStart / getWordEnd).
package unnamed;

import java.text.BreakIterator;

public final class TextWords {
    private TextWords() {}

    public static int wordStart(String text, int offset) {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int clamped = Math.max(0, Math.min(offset, text.length()));
        return words.isBoundary(clamped) ? clamped : words.preceding(clamped);
    }

    public static int wordEnd(String text, int offset) {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int clamped = Math.max(0, Math.min(offset, text.length()));
        if (clamped == text.length()) {
            return clamped;
        }
        return words.following(clamped);
    }
}
