/*
 * Runs a one-shot timeout on its own thread. The constructor keeps the callback weakly and starts
 * the thread, which waits up to timeoutMillis on a latch counting from one. Counting the latch
 * down first cancels the callback. On expiry or interruption, a still-reachable callback runs and
 * fired is set.
 */
package timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {
    public final WeakReference<TimeoutCallback> callbackRef;
    public final CountDownLatch latch;
    public final long timeoutMillis;
    public boolean fired = false;

    public TimeoutThread(TimeoutCallback callback, long timeoutMillis) {
        // A weak reference lets the callback be garbage-collected while waiting; a collected
        // callback is skipped.
        this.callbackRef = new WeakReference<>(callback);
        this.timeoutMillis = timeoutMillis;
        CountDownLatch countDownLatch = new CountDownLatch(1);
        this.latch = countDownLatch;
        // All fields are assigned before start, so run sees them initialised.
        start();
    }

    @Override // java.lang.Thread
    public final void run() {
        WeakReference<TimeoutCallback> weakReference = this.callbackRef;
        try {
            // With timeoutMillis 5000 and no countDown, await returns false after about five
            // seconds.
            boolean completed = this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
            if (!completed) {
                TimeoutCallback callback = weakReference.get();
                if (callback != null) {
                    callback.onTimeout();
                    this.fired = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutCallback callback2 = weakReference.get();
            if (callback2 != null) {
                callback2.onTimeout();
                this.fired = true;
            }
        }
    }
}
