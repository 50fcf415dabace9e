// Stand-in for kotlin.ranges.IntProgression: first and last bound, and the step.
package unnamed;

public class NumberProgression {
    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
