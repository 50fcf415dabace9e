// Stand-in for Compose's ScrollState: how far the content is scrolled, and how far it can be.
package unnamed;

public final class ScrollPosition {
    public final MutableValue value = new MutableValue(0);
    public final MutableValue maxValue = new MutableValue(0);
}
