/*
 * Continuation that stores the value it resumes with, sets the sign bit of label, and calls its
 * owner again, passing itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
   public Object result;
   public int label;
   public final SuspendOwner owner;

   public ContinuationWrapper(SuspendOwner owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.call(null, this);
   }
}
