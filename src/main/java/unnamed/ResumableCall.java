/*
 * Continuation frame for SuspendTask.execute: resumeStep stores the result, sets the label's sign
 * bit, then re-enters execute with this frame.
 */
package unnamed;

public final class ResumableCall extends ContinuationBase {
    public final SuspendTask owner;
    public int label;
    public Object result;
    public Object state;

    public ResumableCall(SuspendTask owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
