/*
 * Holds a final reference to the SearchMapController passed to its constructor.
 */
package app.search.map;

public final class TouchTracker {

    public final SearchMapController detector;

    public TouchTracker(SearchMapController detector) {
        this.detector = detector;
    }
}
