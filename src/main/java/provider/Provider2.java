package provider;

import javax.inject.Provider;

/**
 * Marker type that adds nothing beyond Provider.
 */
public interface Provider2<T>
extends Provider<T> {
}
