/*
 * Shared mutable state for a camera control: whether it is active, whether an options update still
 * awaits submission, and the completer of the caller waiting on the latest options, plus the
 * control and executor used to submit requests.
 */
package app.camera.control;

import app.executors.ConfigHolder;
import app.futures.ResultCompleter;
import app.inputconnection.MediaHandler;
import app.services.startup.ContextHolder;

public final class CameraControlState {
    public boolean enabled = false;
    public ResultCompleter pendingCallback;
    public boolean pendingUpdate = false;
    public final ContextHolder cameraControl;
    public final ConfigHolder executor;
    public MediaHandler pendingTask = new MediaHandler(24);
    public final Object lock = new Object();

    public CameraControlState(ContextHolder contextHolder, ConfigHolder configHolder) {
        this.cameraControl = contextHolder;
        this.executor = configHolder;
    }
}
