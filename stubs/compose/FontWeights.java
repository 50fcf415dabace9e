// Stand-in name for Compose's FontWeight companion values.
package unnamed;

public final class FontWeights {
    public static final TextWeight titleWeight = new TextWeight(600);

    private FontWeights() {}
}
