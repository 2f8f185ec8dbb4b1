/*
 * Supplies one shared LoadState tag, created once when the class initialises.
 */
package quadalor;

import gradient.LoadState;

public abstract class RefinerConstants {
    public static final LoadState refinerTag = new LoadState("KotlinQuadaLor", 4);
}
