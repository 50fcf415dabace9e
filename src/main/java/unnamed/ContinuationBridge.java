/*
 * invoke hands the parent job to the delegate's parentCancelled. childCancelled passes a child's
 * error up through the parent's cancelChild and returns its result.
 */
package unnamed;

// Forwards parent job cancellation to the wrapped continuation
public final class ContinuationBridge extends JobCompletionHandler implements ChildCancellable {
    public final CancellableTask delegate;

    public ContinuationBridge(CancellableTask delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean childCancelled(Throwable error) {
        return getParentJob().cancelChild(error);
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable error) {
        // The error argument is dropped; only the parent job reaches the delegate.
        delegate.parentCancelled(getParentJob());
    }
}
