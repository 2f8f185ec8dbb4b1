/*
 * Checked exception with no message, cause or extra state of its own.
 */
package app.error;

public final class StorageException extends Exception {
    public StorageException() {
    }
}
