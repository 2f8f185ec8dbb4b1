/*
 * Zero-argument callback that passes the stored PaymentCheckoutData to the wrapped one-argument
 * function and returns Unit; every kind runs this same call.
 */
package app.dialog.actions;

import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckoutDataCallback implements Function0 {
    public final int kind;
    public final PaymentCheckoutData data;
    public final Function1 callback;

    public CheckoutDataCallback(Function1 function1, PaymentCheckoutData paymentCheckoutData, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.data = paymentCheckoutData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The wrapped function's return value is discarded, so callers always get
                // Unit.INSTANCE whatever the callback returns.
                this.callback.invoke(this.data);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.data);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.data);
                return Unit.INSTANCE;
        }
    }
}
