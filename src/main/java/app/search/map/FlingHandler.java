/*
 * Keeps a fixed reference to a SearchMapController given at construction.
 */
package app.search.map;

public final class FlingHandler {

    public final SearchMapController detector;

    public FlingHandler(SearchMapController detector) { this.detector = detector; }
}
