// Stand-in for kotlin.ranges.CharRange: the closed range from start to end.
package unnamed;

public final class CharRange {
    public final char start;
    public final char end;

    public CharRange(char start, char end) {
        this.start = start;
        this.end = end;
    }
}
