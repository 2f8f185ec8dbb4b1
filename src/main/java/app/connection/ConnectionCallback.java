/*
 * Listener contract for errors, given as a message with an exception, and for connection state
 * updates.
 */
package app.connection;

public interface ConnectionCallback {
    void onError(String message, Exception exception);
    void onStateChanged(ConnectionStateUpdate update);
}
