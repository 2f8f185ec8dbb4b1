/*
 * Checked exception whose getMessage returns exactly the string given to the constructor.
 */
package app.error;

public final class ErrorMessageException extends Exception {
    public final String message;

    @Override
    public final String getMessage() {
        return this.message;
    }

    public ErrorMessageException(String message) {
        this.message = message;
    }
}
