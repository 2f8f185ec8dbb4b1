package app.search.map;

/**
 * Combines the {@link gestures.MoveGestureListener},
 * {@link gestures.ScaleGestureListener} and
 * {@link gestures.ShoveGestureListener}
 * interfaces.
 */
public interface GestureHandler extends
        gestures.MoveGestureListener,
        gestures.ScaleGestureListener,
        gestures.ShoveGestureListener { }
