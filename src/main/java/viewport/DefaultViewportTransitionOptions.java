/*
 * Options value with a fixed 3500 ms maximum duration; every instance equals every other and
 * shares one hash and one text form.
 */
package viewport;

public final class DefaultViewportTransitionOptions {
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof DefaultViewportTransitionOptions) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(3500L);
    }

    @Override
    public final String toString() {
        return "DefaultViewportTransitionOptions(maxDurationMs=3500)";
    }
}
