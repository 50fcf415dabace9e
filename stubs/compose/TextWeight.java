// Stand-in for Compose's FontWeight.
package unnamed;

public final class TextWeight {
    public static final TextWeight emphasis = new TextWeight(700);

    final int weight;

    /**
     * Takes any weight with no range check, unlike Compose's FontWeight, which requires 1 to 1000.
     */
    TextWeight(int weight) {
        this.weight = weight;
    }
}
