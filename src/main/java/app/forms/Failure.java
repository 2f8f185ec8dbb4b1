/*
 * Result variant carrying an error object of any type.
 */
package app.forms;

public final class Failure extends Result {
    public final Object error;
    public Failure(Object error) {
        this.error = error;
    }
}
