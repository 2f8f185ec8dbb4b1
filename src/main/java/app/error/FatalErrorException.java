/*
 * Throwable subclass with no message or cause, extending Throwable rather than Exception.
 */
package app.error;

public final class FatalErrorException extends Throwable {
    public FatalErrorException() {
    }
}
