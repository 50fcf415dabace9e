/*
 * Measures stacked children so that the layout takes the largest child width and height, except
 * during lookahead, when it takes the size of the child flagged as target. Intrinsic queries take
 * the largest value any child reports, or 0 with no children. A non-lookahead measure also stores
 * the chosen size in the shared state's measuredSize, and ContentPlacement receives the placeables
 * together with this policy to place them.
 */
package unnamed;

import java.util.List;

public final class MaxIntrinsicFunction implements MeasurePolicy {
   /**
    * Shared state whose measuredSize is written after each non-lookahead measure pass.
    */
   public final ContentTransitionScope state;

   public MaxIntrinsicFunction(ContentTransitionScope state) {
      this.state = state;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
      // Starts at the first child's value and keeps any larger one; an empty list leaves null,
      // which returns 0.
      Integer max;
      if (measurables.isEmpty()) {
         max = null;
      } else {
         max = ((Measurable) measurables.get(0)).maxIntrinsicHeight(width);
         int lastIndex = measurables.size() - 1;
         for (int index = 1; index <= lastIndex; index++) {
            Integer value = ((Measurable) measurables.get(index)).maxIntrinsicHeight(width);
            if (value.compareTo(max) > 0) {
               max = value;
            }
         }
      }
      return max != null ? max : 0;
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
      Integer max;
      if (measurables.isEmpty()) {
         max = null;
      } else {
         max = ((Measurable) measurables.get(0)).maxIntrinsicWidth(height);
         int lastIndex = measurables.size() - 1;
         for (int index = 1; index <= lastIndex; index++) {
            Integer value = ((Measurable) measurables.get(index)).maxIntrinsicWidth(height);
            if (value.compareTo(max) > 0) {
               max = value;
            }
         }
      }
      return max != null ? max : 0;
   }

   @Override
   public final MeasureOutcome measure(MeasureContext scope, List measurables, long constraints) {
      int size = measurables.size();
      LayoutItem[] placeables = new LayoutItem[size];
      int count = measurables.size();
      // Stays 0 if no child is a target, so lookahead then reports a 0 by 0 size.
      long targetSize = 0L;
      // Children marked as target are measured first; their size is used while looking ahead.
      for (int index = 0; index < count; index++) {
         Measurable measurable = (Measurable) measurables.get(index);
         Object data = measurable.getParentData();
         ChildData parentData = data instanceof ChildData ? (ChildData) data : null;
         // Only children whose parent data is a ChildData with isTarget true are measured here;
         // with several targets, the last one's size wins.
         if (parentData != null && (Boolean) parentData.isTarget.getValue()) {
            LayoutItem placeable = measurable.measure(constraints);
            int placeableWidth = placeable.width;
            // Packs width into the high 32 bits and height into the low 32, so 100 by 40 becomes
            // 100 << 32 | 40.
            targetSize = placeable.height & 0xffffffffL | (long) placeableWidth << 32;
            placeables[index] = placeable;
         }
      }
      int remaining = measurables.size();
      for (int index = 0; index < remaining; index++) {
         Measurable measurable = (Measurable) measurables.get(index);
         // Skipping filled slots keeps each target from being measured twice; all children get the
         // same constraints.
         if (placeables[index] == null) {
            placeables[index] = measurable.measure(constraints);
         }
      }

      int width;
      if (scope.isLookingAhead()) {
         // Lookahead reports the target's width rather than the widest child's.
         width = (int) (targetSize >> 32);
      } else {
         LayoutItem widest = null;
         if (size != 0) {
            widest = placeables[0];
            int widestWidth = widest != null ? widest.width : 0;
            for (int index = 1; index < size; index++) {
               LayoutItem candidate = placeables[index];
               int candidateWidth = candidate != null ? candidate.width : 0;
               if (widestWidth < candidateWidth) {
                  widest = candidate;
                  widestWidth = candidateWidth;
               }
            }
         }
         // Width and height are maximised separately, so children of 100x40 and 60x80 give 100 by
         // 80 even though no single child has that size.
         width = widest != null ? widest.width : 0;
      }

      int height;
      if (scope.isLookingAhead()) {
         height = (int) (targetSize & 0xffffffffL);
      } else {
         LayoutItem tallest = null;
         if (size != 0) {
            tallest = placeables[0];
            int tallestHeight = tallest != null ? tallest.height : 0;
            for (int index = 1; index < size; index++) {
               LayoutItem candidate = placeables[index];
               int candidateHeight = candidate != null ? candidate.height : 0;
               if (tallestHeight < candidateHeight) {
                  tallest = candidate;
                  tallestHeight = candidateHeight;
               }
            }
         }
         height = tallest != null ? tallest.height : 0;
      }

      // Lookahead results are not stored, so measuredSize reflects only non-lookahead passes.
      if (!scope.isLookingAhead()) {
         state.measuredSize.setValue(new IntSize((long) width << 32 | height & 0xffffffffL));
      }

      ContentPlacement emptyContent = new ContentPlacement(placeables, this, width, height);
      // Lays out at the chosen size, with an empty map and ContentPlacement as the placement step.
      return scope.layout(width, height, EmptyMap.INSTANCE, emptyContent);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
      // Also a maximum: the result is the largest minimum height among the children, so minima of
      // 10 and 30 give 30.
      Integer max;
      if (measurables.isEmpty()) {
         max = null;
      } else {
         max = ((Measurable) measurables.get(0)).minIntrinsicHeight(width);
         int lastIndex = measurables.size() - 1;
         for (int index = 1; index <= lastIndex; index++) {
            Integer value = ((Measurable) measurables.get(index)).minIntrinsicHeight(width);
            if (value.compareTo(max) > 0) {
               max = value;
            }
         }
      }
      return max != null ? max : 0;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
      Integer max;
      if (measurables.isEmpty()) {
         max = null;
      } else {
         max = ((Measurable) measurables.get(0)).minIntrinsicWidth(height);
         int lastIndex = measurables.size() - 1;
         for (int index = 1; index <= lastIndex; index++) {
            Integer value = ((Measurable) measurables.get(index)).minIntrinsicWidth(height);
            if (value.compareTo(max) > 0) {
               max = value;
            }
         }
      }
      return max != null ? max : 0;
   }
}
