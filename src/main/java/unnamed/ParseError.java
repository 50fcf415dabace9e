/*
 * The four failures that a ParseFailure can report.
 */
package unnamed;

public enum ParseError {
    WRONG_LENGTH,
    FIELD_OUT_OF_RANGE,
    SQUARE_NOT_DIGITS,
    SUBSQUARE_OUT_OF_RANGE
}
