/*
 * A failed parse holding one error. Equality compares the enum by identity, and hashCode
 * dereferences the error, so the error is expected to be non-null.
 */
package unnamed;

public final class ParseFailure extends ParseResult {
    public final ParseError error;

    public ParseFailure(ParseError error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParseFailure && error == ((ParseFailure) other).error;
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        return "ParseFailure(error=" + error + ')';
    }
}
