// Stand-in for androidx.emoji2's EmojiSpan: marks an emoji in a Spanned text.
package unnamed;

public class EmojiSpan {
    final EmojiMetadata metadata;

    public EmojiSpan() {
        this(null);
    }

    public EmojiSpan(EmojiMetadata metadata) {
        this.metadata = metadata;
    }
}
