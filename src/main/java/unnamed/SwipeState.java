package unnamed;

/** A scroll's progress and the bar that shows it. */
public final class SwipeState {
    public final Producer progress;
    public final KeyedLambda indicator;

    public SwipeState(Producer progress, KeyedLambda indicator) {
        this.progress = progress;
        this.indicator = indicator;
    }
}
