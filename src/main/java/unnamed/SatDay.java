/*
 * Value type pairing a date label with its list of slots. Two days are equal when their labels are
 * equal and their lists hold equal elements in the same order.
 */
package unnamed;

import java.util.ArrayList;

public final class SatDay {
   public final String dateLabel;
   public final ArrayList slots;

   public SatDay(String dateLabel, ArrayList slots) {
      this.dateLabel = dateLabel;
      this.slots = slots;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         return other instanceof SatDay && CoreHelpers.areEqual(this.dateLabel, ((SatDay)other).dateLabel) && this.slots.equals(((SatDay)other).slots);
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.slots.hashCode() + this.dateLabel.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "SatDay(dateLabel=" + this.dateLabel + ", slots=" + this.slots + ')';
   }
}
