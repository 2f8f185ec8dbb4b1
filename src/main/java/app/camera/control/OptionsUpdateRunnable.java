/*
 * Records an options update on CameraControlState, running on its executor. It marks an update as
 * pending, fails the previous caller's completer because its options are superseded, and stores
 * this caller's completer. If the control is active, it submits the request at once.
 */
package app.camera.control;

import app.errors.DefinitionException;
import app.futures.FutureAdapters;
import app.futures.ResultCompleter;
import app.util.SqlParcelHelper;
import app.lambdas.ControlResolver;
import app.home.sections.TaskRunnable;
import app.services.startup.ContextHolder;

public final class OptionsUpdateRunnable implements Runnable {
    public final int kind;
    public final CameraControlState owner;
    public final ResultCompleter options;

    public OptionsUpdateRunnable(CameraControlState cameraControlState, ResultCompleter completer, int i) {
        this.kind = i;
        this.owner = cameraControlState;
        this.options = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraControlState cameraControlState = this.owner;
                // pendingUpdate is set first so that an inactive control still has the request
                // submitted by CameraControlRunnable kind 0 when it becomes active.
                cameraControlState.pendingUpdate = true;
                DefinitionException definitionException = new DefinitionException("Camera2CameraControl was updated with new options.", 0);
                // Only one caller waits at a time: the older completer fails with a
                // DefinitionException and is cleared before the new one is stored.
                ResultCompleter completer = cameraControlState.pendingCallback;
                if (completer != null) {
                    completer.fail(definitionException);
                    cameraControlState.pendingCallback = null;
                }
                cameraControlState.pendingCallback = this.options;
                // Example: when inactive, the request is deferred and pendingUpdate stays true;
                // when active, it is submitted, a TaskRunnable is attached for when it completes,
                // and pendingUpdate is cleared.
                if (cameraControlState.enabled) {
                    ContextHolder cameraControl = cameraControlState.cameraControl;
                    SqlParcelHelper.executeRequest(FutureAdapters.toFuture(new ControlResolver(cameraControl, 23)))
                            .addListener(new TaskRunnable(cameraControlState, 27), cameraControlState.executor);
                    cameraControlState.pendingUpdate = false;
                    return;
                }
                return;
            default:
                CameraControlState cameraControlState2 = this.owner;
                // Same sequence as kind 0: mark pending, fail and replace the old completer,
                // submit if active.
                cameraControlState2.pendingUpdate = true;
                DefinitionException definitionException2 = new DefinitionException("Camera2CameraControl was updated with new options.", 0);
                ResultCompleter completer2 = cameraControlState2.pendingCallback;
                if (completer2 != null) {
                    completer2.fail(definitionException2);
                    cameraControlState2.pendingCallback = null;
                }
                cameraControlState2.pendingCallback = this.options;
                if (cameraControlState2.enabled) {
                    ContextHolder cameraControl2 = cameraControlState2.cameraControl;
                    SqlParcelHelper.executeRequest(FutureAdapters.toFuture(new ControlResolver(cameraControl2, 23)))
                            .addListener(new TaskRunnable(cameraControlState2, 27), cameraControlState2.executor);
                    cameraControlState2.pendingUpdate = false;
                    return;
                }
                return;
        }
    }
}
