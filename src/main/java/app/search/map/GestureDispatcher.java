/*
 * Stores the SearchMapController passed in; the reference never changes afterwards.
 */
package app.search.map;

public final class GestureDispatcher {

    public final SearchMapController detector;

    public GestureDispatcher(SearchMapController detector) { this.detector = detector; }
}
