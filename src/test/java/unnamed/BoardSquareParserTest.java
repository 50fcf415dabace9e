/*
 * Checks Maidenhead locator parsing. Input is trimmed, fields are upper-cased and subsquares
 * lower-cased, two and four characters report their kind while six and eight report none, blank
 * input gives the shared empty result, and each kind of bad input maps to its own error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BoardSquareParserTest {

    @Test
    public void validLocatorsAreNormalised() {
        assertEquals(new ParseSuccess("FN", ParsedKind.FIELD_ONLY), BoardSquareParser.parse(" fn "));
        assertEquals(new ParseSuccess("FN31", ParsedKind.SQUARE_ONLY), BoardSquareParser.parse("fn31"));
        assertEquals(new ParseSuccess("FN31pr", null), BoardSquareParser.parse("Fn31PR"));
        assertEquals(new ParseSuccess("RR99xx99", null), BoardSquareParser.parse("rr99XX99"));
        assertSame(ParseEmpty.INSTANCE, BoardSquareParser.parse("  "));
    }

    @Test
    public void oddLengthOrOutOfRangeIsRefused() {
        assertEquals(new ParseFailure(ParseError.WRONG_LENGTH), BoardSquareParser.parse("FN3"));
        assertEquals(new ParseFailure(ParseError.WRONG_LENGTH), BoardSquareParser.parse("FN31pr123"));
        // S lies past R, the last field letter, in either position, and Y lies past X, the last
        // subsquare letter. A non-digit in the fourth pair counts as a square error, just like one
        // in the second pair.
        assertEquals(new ParseFailure(ParseError.FIELD_OUT_OF_RANGE), BoardSquareParser.parse("SA"));
        assertEquals(new ParseFailure(ParseError.FIELD_OUT_OF_RANGE), BoardSquareParser.parse("AS12"));
        assertEquals(new ParseFailure(ParseError.SQUARE_NOT_DIGITS), BoardSquareParser.parse("FN3A"));
        assertEquals(new ParseFailure(ParseError.SUBSQUARE_OUT_OF_RANGE), BoardSquareParser.parse("FN31YA"));
        assertEquals(new ParseFailure(ParseError.SQUARE_NOT_DIGITS), BoardSquareParser.parse("FN31pr1x"));
    }
}
