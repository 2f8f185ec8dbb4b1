package app.dialog.actions;

import com.mobile.whitelabel.enums.TellaRioType;

import app.callbacks.ActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class TellaRioChoiceAction implements Function0 {
    public final int mode;
    public final ActionLambda callback;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.callback.invoke(TellaRioType.PastOngoing);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(TellaRioType.Ongoing);
                return Unit.INSTANCE;
            }
        }
    }

    public TellaRioChoiceAction(final ActionLambda callback, final int mode) {
        this.mode = mode;
        this.callback = callback;
    }
}
