/*
 * No-argument function that hands a fixed TellaRioType to a callback: PastOngoing in mode 0,
 * Ongoing in any other mode.
 */
package app.dialog.actions;

import com.mobile.whitelabel.enums.TellaRioType;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class TellaRioChoiceAction implements Function0 {
    public final int mode;
    public final Function1 callback;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.callback.invoke(TellaRioType.PastOngoing);
                // Unit.INSTANCE is returned because Function0 must yield a value; the callback's
                // own result is dropped.
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(TellaRioType.Ongoing);
                return Unit.INSTANCE;
            }
        }
    }

    public TellaRioChoiceAction(final Function1 callback, final int mode) {
        this.mode = mode;
        this.callback = callback;
    }
}
