/*
 * Back receiver whose refresh runs a settable onBack action.
 */
package app.activity;

import app.bridge.AbstractMenuReceiver;
import app.notify.MenuEventNotifier;

import kotlin.jvm.functions.Function0;

public final class CallbackBackHandler extends AbstractMenuReceiver {
    public Function0 onBack;

    public CallbackBackHandler(MenuEventNotifier notifier) {
        super(notifier);
    }

    @Override // app.bridge.AbstractMenuReceiver
    public final void onRefresh() {
        // onBack must be assigned before any refresh, or this throws NullPointerException.
        this.onBack.invoke();
    }
}
