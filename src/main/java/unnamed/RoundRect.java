/*
 * Immutable rounded rectangle made of four float edges and four corner radii, each radius packed
 * into a long. equals compares the edges with Float.compare and the corners through
 * CornerRadiusOps.equal. hashCode folds the fields in declaration order with factor 31. toString
 * prints one radius when all corners match and both axes are equal, separate x and y when the
 * corners match but the axes differ, and every corner otherwise.
 */
package unnamed;

public final class RoundRect {
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;
   public final long topLeft;
   public final long topRight;
   public final long bottomRight;
   public final long bottomLeft;

   public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.topLeft = topLeft;
      this.topRight = topRight;
      this.bottomRight = bottomRight;
      this.bottomLeft = bottomLeft;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
         return other instanceof RoundRect && Float.compare(this.left, ((RoundRect)other).left) == 0 && Float.compare(
            this.top, ((RoundRect)other).top
         )
            == 0
            && Float.compare(this.right, ((RoundRect)other).right) == 0
            && Float.compare(this.bottom, ((RoundRect)other).bottom) == 0
            && CornerRadiusOps.equal(this.topLeft, ((RoundRect)other).topLeft)
            && CornerRadiusOps.equal(this.topRight, ((RoundRect)other).topRight)
            && CornerRadiusOps.equal(this.bottomRight, ((RoundRect)other).bottomRight)
            && CornerRadiusOps.equal(this.bottomLeft, ((RoundRect)other).bottomLeft);
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds left, top, right, bottom, topLeft, topRight and bottomRight in order with factor 31,
      // then adds bottomLeft's hash last.
      return Long.hashCode(this.bottomLeft)
         + HashHelpers.hashLong(
            HashHelpers.hashLong(HashHelpers.hashLong(ComposeHelpers.hashFloat(this.bottom, ComposeHelpers.hashFloat(this.right, ComposeHelpers.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31), 31), 31, this.topLeft), 31, this.topRight),
            31,
            this.bottomRight
         );
   }

   @Override
   public final String toString() {
      String rect = UiHelpers.formatFloat(this.left) + ", " + UiHelpers.formatFloat(this.top) + ", " + UiHelpers.formatFloat(this.right) + ", " + UiHelpers.formatFloat(this.bottom);
      long topLeft = this.topLeft;
      long topRight = this.topRight;
      // The corners are compared around the rectangle in pairs, so all four are treated as the
      // same only if each adjacent pair matches.
      if (CornerRadiusOps.equal(topLeft, topRight) && CornerRadiusOps.equal(topRight, this.bottomRight) && CornerRadiusOps.equal(this.bottomRight, this.bottomLeft)) {
         // a corner radius packs x into the high 32 bits and y into the low 32 bits
         float radiusX = Float.intBitsToFloat((int) (topLeft >> 32));
         float radiusY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
         // This uses float ==, so NaN radii take the separate x/y branch.
         return (radiusX == radiusY)
            ? "RoundRect(rect=" + rect + ", radius=" + UiHelpers.formatFloat(radiusX) + ')'
            : "RoundRect(rect=" + rect + ", x=" + UiHelpers.formatFloat(radiusX) + ", y=" + UiHelpers.formatFloat(radiusY) + ')';
      } else {
         return "RoundRect(rect="
            + rect
            + ", topLeft="
            + CornerRadiusOps.describe(topLeft)
            + ", topRight="
            + CornerRadiusOps.describe(topRight)
            + ", bottomRight="
            + CornerRadiusOps.describe(this.bottomRight)
            + ", bottomLeft="
            + CornerRadiusOps.describe(this.bottomLeft)
            + ')';
      }
   }

   static {
      // When the class loads, calls the factory once with all edges and the radius set to zero.
      RoundRectFactory.create(0.0F, 0.0F, 0.0F, 0.0F, 0L);
   }
}
