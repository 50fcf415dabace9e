package unnamed;

/** Blank input: nothing to parse. */
public final class ParseEmpty extends ParseResult {
    public static final ParseEmpty INSTANCE = new ParseEmpty();

    private ParseEmpty() {}
}
