/*
 * Unchecked exception extending IllegalArgumentException, so existing handlers for that type also
 * catch it; offers message and message-with-cause constructors.
 */
package serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
