/*
 * Exception whose message StringConcat.concat builds from the unknown field index.
 */
package unnamed;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super(StringConcat.concat(index, "An unknown field for index "));
    }
}
