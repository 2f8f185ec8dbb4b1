/*
 * Result variant carrying a successful value of any type.
 */
package app.forms;

public final class Success extends Result {
    public final Object value;
    public Success(Object value) {
        this.value = value;
    }
}
