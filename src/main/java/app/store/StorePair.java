/*
 * Holds two LoadType instances created anew per StorePair and never reassigned.
 */
package app.store;

import load.LoadType;

public final class StorePair {
    public final LoadType firstStore = new LoadType();
    public final LoadType secondStore = new LoadType();
}
