package app.error;

/**
 * The server answered 503: it is in maintenance mode. Carries no message; handlers tell it by type.
 */
public final class MaintenanceModeException extends Exception {
    public MaintenanceModeException() {
    }
}
