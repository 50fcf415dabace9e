/*
 * The two kinds that a ParseSuccess may carry instead of null.
 */
package unnamed;

public enum ParsedKind {
    FIELD_ONLY,
    SQUARE_ONLY
}
