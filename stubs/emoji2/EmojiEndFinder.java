// Stand-in for androidx.emoji2's EmojiProcessCallback that finds the end of the emoji covering an
// offset; end stays -1 when none does.
package unnamed;

public final class EmojiEndFinder {
    public final int offset;
    public int end = -1;

    public EmojiEndFinder(int offset) {
        this.offset = offset;
    }
}
