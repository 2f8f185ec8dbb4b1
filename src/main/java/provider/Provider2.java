package provider;

import source.ValueSource;

/**
 * Marker type that adds nothing beyond ValueSource.
 */
public interface Provider2
extends ValueSource {
}
