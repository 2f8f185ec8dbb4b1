/*
 * Presents a capture result source as frame information, passing its state and timestamp straight
 * through while reporting no rotation.
 */
package app.camera;

import app.capture.CaptureResultSource;
import app.capture.CaptureState;
import app.dispatch2.FrameInfo;

public final class ZoomStateAdapter implements FrameInfo {

    public final CaptureResultSource delegate;

    public ZoomStateAdapter(CaptureResultSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public CaptureState getState() {
        return delegate.getState();
    }

    @Override
    public int getRotation() {
        // Rotation is fixed at zero and is not read from the delegate.
        return 0;
    }

    @Override
    public long getTimestamp() {
        return delegate.getTimestamp();
    }
}
