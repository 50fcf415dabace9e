package unnamed;

/** Why no position packet could be built. */
public abstract class FailureReason {
}
