// Stand-in for androidx.emoji2's EmojiCompat. The app never configures emoji support, so
// isConfigured stays false and text boundaries come from BreakIterator.
package unnamed;

public final class EmojiSupport {
    private static volatile EmojiSupport instance;

    public final EmojiSupport helper = this;
    public final EmojiProcessor processor = new EmojiProcessor();

    private EmojiSupport() {}

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiSupport get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    /** 1 once loaded; the stand-in has no emoji data, so it never is. */
    public int getLoadState() {
        return 0;
    }

    /** The start of the emoji that covers offset, or -1. */
    public Integer emojiStart(CharSequence text, int offset) {
        return -1;
    }
}
