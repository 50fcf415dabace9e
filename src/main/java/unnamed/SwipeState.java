package unnamed;

/** A scroll's progress and the bar that shows it. */
public final class SwipeState {
    public final Producer progress;
    public final ComposableHolder indicator;

    public SwipeState(Producer progress, ComposableHolder indicator) {
        this.progress = progress;
        this.indicator = indicator;
    }
}
