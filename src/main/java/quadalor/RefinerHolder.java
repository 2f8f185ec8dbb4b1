/*
 * Exposes the RefinerSingletons instance as an interface constant beside the inherited adapter.
 */
package quadalor;

public interface RefinerHolder extends RefinerProvider {
    RefinerSingletons holder = RefinerSingletons.INSTANCE;
}
