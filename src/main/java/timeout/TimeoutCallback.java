package timeout;

/**
 * Called by TimeoutThread when its latch is not counted down in time.
 */
public interface TimeoutCallback {
    void onTimeout();
}
