/*
 * Mutable holder of one int count whose equality, hash and text all derive from count alone.
 */
package app.metrics;

public final class DeltaCounter {
    /**
     * Public and writable, so changing it alters equals and hashCode results for the same object.
     */
    public int count;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }
}
