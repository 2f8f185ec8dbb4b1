/*
 * Disables a back-handling receiver when run. The kind picks how the target is reached: kind 0
 * casts it to CallbackBackHandler and switches off its callback and state directly, while any
 * other kind goes through OnBackPressedHandler.setBackEnabled(false).
 */
package app.activity;

import app.bridge.AbstractMenuReceiver;
import app.callbacks.BackCallback;
import app.handlers.BackHandlerState;
import app.owners.CallbackOwner;

public final class ActionRunner {
    public final int kind;
    public final AbstractMenuReceiver target;

    /**
     * Only the target and kind are kept.
     */
    public ActionRunner(CallbackOwner owner, AbstractMenuReceiver abstractMenuReceiver, int i) {
        this.kind = i;
        this.target = abstractMenuReceiver;
    }

    public final void runAction() {
        switch (this.kind) {
            case 0:
                CallbackBackHandler callbackBackHandler = (CallbackBackHandler) this.target;
                ((BackCallback) callbackBackHandler.type).setEnabled(false);
                ((BackHandlerState) callbackBackHandler.data).setActive(false);
                return;
            // setBackEnabled(false) also cancels an unfinished back job when the handler is
            // enabled and visible, which the kind 0 path does not do.
            default:
                ((OnBackPressedHandler) this.target).setBackEnabled(false);
                return;
        }
    }
}
