/*
 * Immutable record of a transition from a previous to a current ConnectionState, compared by both
 * states together.
 */
package app.connection;

import java.util.logging.Logger;

public final class ConnectionStateUpdate {
    public static final Logger logger = Logger.getLogger(ConnectionStateUpdate.class.getName());
    
    public final ConnectionState previousState;
    public final ConnectionState currentState;

    public ConnectionStateUpdate(ConnectionState _previousState, ConnectionState _currentState) {
        // An update whose two states are equal is still built; the check only logs at FINE level.
        if (_previousState == _currentState) {
            logger.fine("Attempted to create an connection state update where both " + 
                "previous and current state are: " + _currentState);
        }

        previousState = _previousState;
        currentState = _currentState;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ConnectionStateUpdate) {
            ConnectionStateUpdate other = (ConnectionStateUpdate) obj;
            return other.currentState == currentState && other.previousState == previousState;
        }

        return false;
    }

    @Override
    public int hashCode() {

        // Equal updates get equal hashes. Swapping the two states gives the same sum, but equals
        // still tells them apart. A null state, which the constructor accepts, makes this throw
        // NullPointerException.
        return previousState.hashCode() + currentState.hashCode();
    }
}
