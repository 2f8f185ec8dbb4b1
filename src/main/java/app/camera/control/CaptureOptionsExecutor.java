/*
 * Resolver that, when attached to a completer, posts an OptionsUpdateRunnable onto the state's
 * executor and returns a label. Kind 0 posts update kind 1 as addCaptureRequestOptions; other
 * kinds post update kind 0 as clearCaptureRequestOptions.
 */
package app.camera.control;

import app.futures.ResultCompleter;
import app.futures.ResultResolver;

public final class CaptureOptionsExecutor implements ResultResolver {
    public final int kind;
    public final CameraControlState owner;

    public CaptureOptionsExecutor(CameraControlState cameraControlState, int i) {
        this.kind = i;
        this.owner = cameraControlState;
    }

    @Override // app.futures.ResultResolver
    public final Object attach(ResultCompleter completer) {
        switch (this.kind) {
            case 0:
                // The completer is handed on, not completed here; the runnable stores it as the
                // state's pending callback.
                this.owner.executor.execute(new OptionsUpdateRunnable(this.owner, completer, 1));
                return "addCaptureRequestOptions";
            default:
                this.owner.executor.execute(new OptionsUpdateRunnable(this.owner, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
