/*
 * Connection lifecycle states; ALL is declared after the five concrete states.
 */
package app.connection;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    RECONNECTING,
    ALL
}
