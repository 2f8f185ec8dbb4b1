package validation;

/**
 * Outcome of one validation: valid, or invalid with the message to show. Written in Java so that
 * callers can read isValid both as a call and as a property.
 */
public abstract class ValidationResult {
    private final boolean valid;
    private final String message;

    protected ValidationResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }

    public boolean isValid() {
        return valid;
    }

    public String getErrorMessage() {
        return message;
    }

    public String errorMessage() {
        return message;
    }

    public String message() {
        return message;
    }

    public String getError() {
        return message;
    }
}
