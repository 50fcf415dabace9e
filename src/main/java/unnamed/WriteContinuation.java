/*
 * Continuation state for StreamWriter.write. Resuming stores the result, sets the sign bit of
 * bits, and calls write again with this object so that it carries on from the saved fields.
 */
package unnamed;

import java.io.OutputStream;

public final class WriteContinuation extends ContinuationBase {
    public String name;
    public OutputStream output;
    public int bits;
    public PendingState state;
    public Producer encoder;
    public Object input;
    public final StreamWriter owner;

    public WriteContinuation(StreamWriter owner, ContinuationBase base) {
        super(base);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object obj) {
        this.input = obj;
        this.bits |= Integer.MIN_VALUE;
        return this.owner.write(null, null, null, this);
    }
}
