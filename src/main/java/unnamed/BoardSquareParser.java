/*
 * Validates and normalizes a trimmed code of 2, 4, 6 or 8 characters, built from letter pairs and
 * digit pairs. It returns ParseEmpty, a ParseFailure naming the first rule broken, or a
 * ParseSuccess. Checks run left to right, so when a code breaks several rules the earliest failing
 * pair is the one reported. The third pair must fall in A to X. The returned text is upper case
 * except that third pair, which is lower-cased.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.ranges.CharRange;
import kotlin.text.StringsKt;

public abstract class BoardSquareParser {
    public static final Set validLengths = SetsKt.setOf(new Integer[]{2, 4, 6, 8});
    public static final CharRange rowRange = new CharRange('A', 'R');
    public static final CharRange columnRange = new CharRange('A', 'X');

    public static ParseResult parse(String input) {
        // Dereferences input so a null argument fails here with NullPointerException.
        input.getClass();
        String sequence = StringsKt.trim(input).toString();
        if (sequence.length() == 0) {
            return ParseEmpty.INSTANCE;
        }
        Integer length = sequence.length();
        // Lengths 1, 3, 5, 7 and anything above 8 are rejected before any character is read, so
        // the fixed charAt indexes below never run past the end.
        if (!validLengths.contains(length)) {
            return new ParseFailure(ParseError.WRONG_LENGTH);
        }

        String upperCaseProperty = sequence.toUpperCase(Locale.ROOT);
        CharRange rowRange = BoardSquareParser.rowRange;
        char first = upperCaseProperty.charAt(0);
        // Both leading letters are checked against rowRange, A to R; upper-casing first lets
        // lower-case input pass.
        if (!(rowRange.getFirst() <= first && first <= rowRange.getLast())) {
            return new ParseFailure(ParseError.FIELD_OUT_OF_RANGE);
        }

        char second = upperCaseProperty.charAt(1);
        if (!(rowRange.getFirst() <= second && second <= rowRange.getLast())) {
            return new ParseFailure(ParseError.FIELD_OUT_OF_RANGE);
        }

        if (sequence.length() >= 4 &&
                (!BoardSquareParser.isDigit(upperCaseProperty.charAt(2))
                        || !BoardSquareParser.isDigit(upperCaseProperty.charAt(3)))) {
            return new ParseFailure(ParseError.SQUARE_NOT_DIGITS);
        }

        if (sequence.length() >= 6) {
            CharRange columnRange = BoardSquareParser.columnRange;
            char fifth = upperCaseProperty.charAt(4);
            char sixth = upperCaseProperty.charAt(5);
            if (!(columnRange.getFirst() <= fifth && fifth <= columnRange.getLast())
                    || !(columnRange.getFirst() <= sixth && sixth <= columnRange.getLast())) {
                return new ParseFailure(ParseError.SUBSQUARE_OUT_OF_RANGE);
            }
        }

        if (sequence.length() == 8 && (!BoardSquareParser.isDigit(upperCaseProperty.charAt(6))
                || !BoardSquareParser.isDigit(upperCaseProperty.charAt(7)))) {
            return new ParseFailure(ParseError.SQUARE_NOT_DIGITS);
        }

        // For " jn58td " the trimmed text is "jn58td"; the upper-cased "JN58" comes first, then
        // "td" is appended, giving "JN58td".
        String result = StringsKt.take(upperCaseProperty, Math.min(upperCaseProperty.length(), 4));
        StringBuilder builder = new StringBuilder(result);
        if (upperCaseProperty.length() >= 6) {
            // the subsquare letters are written in lower case
            result = upperCaseProperty.substring(4, 6).toLowerCase(Locale.ROOT);
            builder.append(result);
        }

        if (upperCaseProperty.length() == 8) {
            builder.append(upperCaseProperty.substring(6, 8));
        }

        result = builder.toString();
        int inputLength = sequence.length();
        // Length 2 maps to FIELD_ONLY and length 4 to SQUARE_ONLY; lengths 6 and 8 succeed with a
        // null kind.
        ParsedKind kind = inputLength != 2 ? (inputLength != 4 ? null : ParsedKind.SQUARE_ONLY) : ParsedKind.FIELD_ONLY;
        return new ParseSuccess(result, kind);
    }

    /**
     * Accepts only '0' to '9', since ':' is the character right after '9'.
     */
    public static boolean isDigit(char c) {
        return '0' <= c && c < ':';
    }
}
