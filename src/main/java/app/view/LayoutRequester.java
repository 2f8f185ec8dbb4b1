package app.view;

/**
 * Lets the holder request that the layout pass be run again.
 */
public interface LayoutRequester {
    void requestLayout();
}
