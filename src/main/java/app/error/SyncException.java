/*
 * Checked exception carrying no message, cause or other state.
 */
package app.error;

public final class SyncException extends Exception {
    public SyncException() {
    }
}
