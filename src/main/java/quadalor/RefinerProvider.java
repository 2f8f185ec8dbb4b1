/*
 * Reads RefinerHolder.holder first to force singleton initialisation, then returns the shared
 * default adapter.
 */
package quadalor;

public interface RefinerProvider {
    TellaRioAdapter refinerHolder = beginRefiner();

    static TellaRioAdapter beginRefiner() {
        RefinerHolder.holder.getClass();
        return RefinerSingletons.DEFAULT_REFINER;
    }
}
