/*
 * Creates the single instance and the default TellaRioAdapter eagerly at class load.
 */
package quadalor;

public final class RefinerSingletons {
    public static final RefinerSingletons INSTANCE = new RefinerSingletons();
    public static final TellaRioAdapter DEFAULT_REFINER = new TellaRioAdapter();
}
