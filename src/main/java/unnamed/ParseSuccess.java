/*
 * Equality needs equal locator text and the same kind, and two null kinds match. The hash is the
 * locator's hash times 31 plus the kind's hash, which is zero for null. Because locator is
 * dereferenced, it must not be null.
 */
package unnamed;

import java.util.Objects;

/** A valid locator, normalised; kind is null for 6 and 8 characters. */
public final class ParseSuccess extends ParseResult {
    public final String locator;
    public final ParsedKind kind;

    public ParseSuccess(String locator, ParsedKind kind) {
        this.locator = locator;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParseSuccess
            && locator.equals(((ParseSuccess) other).locator)
            && kind == ((ParseSuccess) other).kind;
    }

    @Override
    public int hashCode() {
        return locator.hashCode() * 31 + Objects.hashCode(kind);
    }

    @Override
    public String toString() {
        return "ParseSuccess(locator=" + locator + ", kind=" + kind + ')';
    }
}
