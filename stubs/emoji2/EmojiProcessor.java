// Stand-in for androidx.emoji2's EmojiProcessor: with no emoji data it finds no emoji and hands
// the callback back unchanged.
package unnamed;

public final class EmojiProcessor {
    public Object process(CharSequence text, int start, int end, int maxEmojiCount, boolean processAll, EmojiEndFinder callback) {
        return callback;
    }
}
