/*
 * Applies a boolean to one of three owners chosen by kind. Kind 0 toggles a CameraControlState's
 * active flag, kind 1 updates a video player flag through a CallbackHolder, and other kinds set a
 * CameraDevice2 pending flag. Each kind casts owner to its own type, so kind and owner must match
 * or run throws ClassCastException.
 */
package app.camera.control;

import app.errors.DefinitionException;
import app.futures.FutureAdapters;
import app.futures.ResultCompleter;
import app.util.SqlParcelHelper;
import app.lambdas.ControlResolver;
import app.home.sections.TaskRunnable;
import app.services.startup.CameraDevice2;
import app.services.startup.ContextHolder;
import app.tasks.HeaderBytes;
import app.tasks.dispatch.BooleanEvent;
import app.tasks.dispatch.ChatViewModel;
import app.tasks.dispatch.VideoPlayer;
import app.work.CallbackHolder;

public final class CameraControlRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean value;

    public CameraControlRunnable(Object obj, boolean z, int i) {
        this.kind = i;
        this.owner = obj;
        this.value = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraControlState cameraControlState = (CameraControlState) this.owner;
                boolean enabled = this.value;
                // Repeated values are ignored, so the work below happens only on a real change.
                if (cameraControlState.enabled != enabled) {
                    cameraControlState.enabled = enabled;
                    if (enabled) {
                        // Becoming active flushes options queued while inactive: the request is
                        // submitted, a TaskRunnable is attached to run on the state's executor
                        // when it completes, and pendingUpdate is cleared so it is not submitted
                        // twice.
                        if (cameraControlState.pendingUpdate) {
                            ContextHolder cameraControl = cameraControlState.cameraControl;
                            SqlParcelHelper.executeRequest(FutureAdapters.toFuture(new ControlResolver(cameraControl, 23)))
                                    .addListener(new TaskRunnable(cameraControlState, 27), cameraControlState.executor);
                            cameraControlState.pendingUpdate = false;
                        }
                    } else {
                        // Going inactive fails the waiting caller's completer once and clears it,
                        // so it cannot be completed or failed again later.
                        DefinitionException definitionException = new DefinitionException("The camera control has became inactive.", 0);
                        ResultCompleter completer = cameraControlState.pendingCallback;
                        if (completer != null) {
                            completer.fail(definitionException);
                            cameraControlState.pendingCallback = null;
                        }
                    }
                }
                return;
            case 1:
                CallbackHolder callbackHolder = (CallbackHolder) this.owner;
                boolean z = this.value;
                ChatViewModel chatViewModel = (ChatViewModel) callbackHolder.target;
                String str = HeaderBytes.value;
                VideoPlayer videoPlayer = chatViewModel.player;
                // Listeners receive event 23 with a BooleanEvent only when the flag actually
                // changes.
                if (videoPlayer.currentFlag != z) {
                    videoPlayer.currentFlag = z;
                    videoPlayer.listeners.sendEvent(23, new BooleanEvent(z, 1));
                    return;
                }
                return;
            default:
                CameraDevice2 cameraDevice2 = (CameraDevice2) this.owner;
                // The flag is stored on every run; applyState(false) is called only when the new
                // value is true and the device state is 4.
                if ((cameraDevice2.pendingFlag = this.value) && cameraDevice2.state == 4) {
                    cameraDevice2.applyState(false);
                    return;
                }
                return;
        }
    }
}
