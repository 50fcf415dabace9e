/*
 * Value type for a fade transition. equals, hashCode and toString treat alpha as the constant 0.0,
 * so two fades are equal exactly when their animation specs are equal.
 */
package unnamed;

/**
 * Fade transition whose target alpha is always 0.
 */
public final class FadeSpec {
   public final AnimationSpecRef animationSpec;

   public FadeSpec(AnimationSpecRef animationSpec) {
      this.animationSpec = animationSpec;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FadeSpec) {
            FadeSpec fade = (FadeSpec) other;
            // The alpha comparison compares the constant with itself and always holds, so only the
            // spec check decides.
            if (Float.compare(0.0F, 0.0F) == 0 && CoreHelpers.areEqual(this.animationSpec, fade.animationSpec)) {
               return true;
            }
         }
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.animationSpec.hashCode() + Float.hashCode(0.0F) * 31;
   }

   @Override
   public final String toString() {
      return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ')';
   }
}
