/*
 * Dismiss listener that runs a stored no-argument callback whenever a dialog it is registered on
 * is dismissed, ignoring which dialog it was.
 */
package app.dialog.actions;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Function0 callback;

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                // Every mode, including any value outside 0 to 3, calls the callback once per
                // dismiss event; the result of invoke is discarded.
                this.callback.invoke();
                break;
            }
            case 1: {
                this.callback.invoke();
                break;
            }
            case 2: {
                this.callback.invoke();
                break;
            }
            case 3: {
                this.callback.invoke();
                break;
            }
            default: {
                this.callback.invoke();
                break;
            }
        }
    }

    public DismissCallbackListener(final Function0 callback, final int mode) {
        this.mode = mode;
        this.callback = callback;
    }
}
