/*
 * Exception whose getMessage returns the public mutable message field, which is null until
 * assigned.
 */
package app.error;

public final class MessageException extends Exception {
    public String message;

    @Override
    public final String getMessage() {
        return this.message;
    }
}
