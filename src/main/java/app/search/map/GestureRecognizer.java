/*
 * Wraps a SearchMapController supplied once at construction in a final field.
 */
package app.search.map;

public final class GestureRecognizer {

    public final SearchMapController detector;

    public GestureRecognizer(SearchMapController detector) { this.detector = detector; }

}
