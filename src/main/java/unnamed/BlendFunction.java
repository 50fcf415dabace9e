/*
 * Adapts a two-argument lambda call to AnimationHelpers.interpolate, passing the receiver as a
 * LayoutReceiver, the fraction as a float, the stored filters and a boolean chosen from mode.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class BlendFunction extends Lambda implements SuspendFunction {
   public final int mode;
   public final FilterStep[] filters;

   public BlendFunction(FilterStep[] filters, int mode) {
      super(2);
      this.mode = mode;
      this.filters = filters;
   }

   @Override
   public final Object invoke(Object receiver, Object fraction) {
      // Mode 0 passes true; every other mode value passes false.
      switch (this.mode) {
         case 0:
            return AnimationHelpers.interpolate((LayoutReceiver) receiver, true, this.filters,
                  ((Number) fraction).floatValue());
         default:
            return AnimationHelpers.interpolate((LayoutReceiver) receiver, false, this.filters,
                  ((Number) fraction).floatValue());
      }
   }
}
