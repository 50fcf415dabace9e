package unnamed;

/** The outcome of BoardSquareParser.parse. */
public abstract class ParseResult {
}
