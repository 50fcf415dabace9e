// Stand-in name for kotlinx.serialization.SerializationException; it is that class.
package unnamed;

public class SerializationException extends kotlinx.serialization.SerializationException {
    public SerializationException(String message) {
        super(message);
    }
}
