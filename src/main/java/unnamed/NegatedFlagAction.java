/*
 * Sets the receiver's flag to the producer's result when negated is false; when negated is true,
 * the flag is set to false and the producer is not called.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NegatedFlagAction extends Lambda implements SuspendPredicate {
   public final boolean negated;
   public final Producer condition;

   public NegatedFlagAction(boolean negated, Producer condition) {
      super(1);
      this.negated = negated;
      this.condition = condition;
   }

   @Override
   public final Object invoke(Object receiver) {
      ((FlagReceiver) receiver).setFlag(!this.negated && (Boolean) this.condition.produce());
      return Unit.INSTANCE;
   }
}
