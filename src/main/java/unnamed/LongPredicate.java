/*
 * Single-method callback that tests a long value and returns a boolean.
 */
package unnamed;

public interface LongPredicate {
   boolean test(long value);
}
