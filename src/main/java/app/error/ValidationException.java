/*
 * Checked exception that has no message, cause or fields.
 */
package app.error;

public final class ValidationException extends Exception {
    public ValidationException() {
    }
}
