/*
 * Interface keyed by long times; isAtOrAfter is true when j is at least getStartTime().
 */
package unnamed;

public interface TimeRange {
    default boolean isAtOrAfter(long j) {
        return j >= getStartTime();
    }

    Object getCurrent();

    ValueConverter getCursor();

    Object getItemAt(long j);

    long getStartTime();

    VectorValue getRange(long limit);

    boolean isEmpty();
}
