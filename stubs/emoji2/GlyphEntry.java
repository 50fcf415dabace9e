// Stand-in for emoji2's TypefaceEmojiRasterizer: one emoji's code points, as its metadata gives them.
package unnamed;

public final class GlyphEntry {
    private final int[] codepoints;

    public GlyphEntry(int[] codepoints) {
        this.codepoints = codepoints;
    }

    public int codepointAt(int index) {
        return codepoints[index];
    }
}
