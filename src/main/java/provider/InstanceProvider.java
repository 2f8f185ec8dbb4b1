/*
 * Supplies one fixed object through ContextProvider. of() rejects null with NullPointerException,
 * though the constructor accepts it, and get() returns the public instance field as it currently
 * stands.
 */
package provider;

public final class InstanceProvider
implements ContextProvider {
    public Object instance;

    public InstanceProvider(Object value) {
        this.instance = value;
    }

    public static InstanceProvider of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
