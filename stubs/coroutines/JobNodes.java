// Stand-ins for kotlinx.coroutines' internal job tree (kept internal by the library): a completion
// handler node with its parent job (JobNode), a child handle that passes a cancellation up
// (ChildHandle), the child job that hears its parent's cancellation (ChildJob), and the parent
// (JobSupport's cancelChild).
package unnamed;

abstract class JobCompletionHandler {
    ParentJob parentJob = new ParentJob();

    ParentJob getParentJob() {
        return parentJob;
    }

    abstract boolean isOnCancelling();

    abstract void invoke(Throwable cause);
}

interface ChildCancellable {
    boolean childCancelled(Throwable cause);
}

interface CancellableTask {
    void parentCancelled(ParentJob parent);

    void cancel(java.util.concurrent.CancellationException cause);
}

final class ParentJob {
    Throwable cancelledBy;

    /** A child's failure cancels the parent; a plain cancellation does not. */
    boolean cancelChild(Throwable cause) {
        if (cause instanceof java.util.concurrent.CancellationException) {
            return true;
        }
        cancelledBy = cause;
        return true;
    }
}
