/*
 * Options value with transitionsToIdleUponUserInteraction fixed to true; all instances are equal,
 * hash alike and print the same.
 */
package viewport;

public final class ViewportPluginOptions {
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ViewportPluginOptions) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ViewportPluginOptions(transitionsToIdleUponUserInteraction=true)";
    }
}
