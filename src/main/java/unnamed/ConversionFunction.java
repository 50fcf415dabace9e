/*
 * Converts values between packed geometry types and their Vector2D or Vector4D forms, or extracts
 * or wraps a value, with the conversion code choosing the case in invoke. Two-float types keep the
 * first component's raw float bits in the high 32 bits of a long and the second's in the low 32;
 * integer types keep signed ints the same way.
 */
package unnamed;

import kotlin.Unit;

public final class ConversionFunction implements SuspendPredicate {
   public final int conversion;

   /**
    * This constructor ignores its argument and always selects case 15, which wraps Content.
    */
   public ConversionFunction(WrapSource source) {
      this.conversion = 15;
   }

   public ConversionFunction(int conversion) {
      this.conversion = conversion;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.conversion) {
         case 0: {
            DpOffset offset = (DpOffset) value;
            // Shifting right by 32 yields the first float's bits; masking the low 32 bits yields
            // the second's.
            return new Vector2D(Float.intBitsToFloat((int) (offset.packedValue >> 32)),
                  Float.intBitsToFloat((int) (0xffffffffL & offset.packedValue)));
         }
         case 1: {
            Vector2D vector = (Vector2D) value;
            float first = vector.v1;
            float second = vector.v2;
            long high = Float.floatToRawIntBits(first);
            // Masking the second component to 32 bits stops a negative bit pattern, sign-extended
            // to long, from overwriting the first component in the high half.
            long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
            return new DpOffset(packed);
         }
         case 2: {
            Size size = (Size) value;
            return new Vector2D(Float.intBitsToFloat((int) (size.packedValue >> 32)),
                  Float.intBitsToFloat((int) (0xffffffffL & size.packedValue)));
         }
         case 3: {
            Vector2D vector = (Vector2D) value;
            float first = vector.v1;
            float second = vector.v2;
            long high = Float.floatToRawIntBits(first);
            long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
            return new Size(packed);
         }
         case 4: {
            Offset offset = (Offset) value;
            return new Vector2D(Float.intBitsToFloat((int) (offset.packedValue >> 32)),
                  Float.intBitsToFloat((int) (0xffffffffL & offset.packedValue)));
         }
         case 5: {
            Vector2D vector = (Vector2D) value;
            float first = vector.v1;
            float second = vector.v2;
            long high = Float.floatToRawIntBits(first);
            long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
            return new Offset(packed);
         }
         case 6: {
            long packed = ((IntOffset) value).packedValue;
            // Casting each half to int restores its sign; for example, a high half of 0xFFFFFFFF
            // becomes x = -1.
            return new Vector2D((float) (int) (packed >> 32), (float) (int) (packed & 0xffffffffL));
         }
         case 7: {
            Vector2D vector = (Vector2D) value;
            int x = Math.round(vector.v1);
            // Components are rounded to the nearest int; for example, (2.6, -1.4) packs x = 3 high
            // and y = -1 as 0xFFFFFFFF low.
            long packed = Math.round(vector.v2) & 0xffffffffL | (long) x << 32;
            return new IntOffset(packed);
         }
         case 8: {
            long packed = ((IntSize) value).packedValue;
            return new Vector2D((float) (int) (packed >> 32), (float) (int) (packed & 0xffffffffL));
         }
         case 9: {
            Vector2D vector = (Vector2D) value;
            int roundedWidth = Math.round(vector.v1);
            // Negative sizes clamp to zero: (-2.4, 5.5) rounds to (-2, 6) and packs as width 0,
            // height 6.
            int width = roundedWidth < 0 ? 0 : roundedWidth;
            int roundedHeight = Math.round(vector.v2);
            int height = roundedHeight >= 0 ? roundedHeight : 0;
            return new IntSize((long) width << 32 | height & 0xffffffffL);
         }
         case 10: {
            BoundsRect rect = (BoundsRect) value;
            return new Vector4D(rect.left, rect.top, rect.right, rect.bottom);
         }
         case 11: {
            Vector4D vector = (Vector4D) value;
            return new BoundsRect(vector.v1, vector.v2, vector.v3, vector.v4);
         }
         case 12:
            return ((Vector1D) value).value;
         case 13:
            // Runs SemanticsDefaults on the receiver and returns Unit, while case 14 returns Unit
            // without doing anything.
            SemanticsDefaults.apply((SemanticsReceiver) value);
            return unit;
         case 14:
            return unit;
         case 15:
            return new WrappedContent((Content) value);
         case 16:
            return ((SavedStateController) value).secondary;
         case 17:
            return ((SavedStateController) value).primary;
         default:
            // Any code above 17 returns the value cast to Payload, which throws ClassCastException
            // for other types.
            return (Payload) value;
      }
   }
}
