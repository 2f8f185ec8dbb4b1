/*
 * Wraps one stored Function1 as another one-argument function: invoke casts its argument to the
 * type chosen by type and passes it, with the stored function, to a fixed static helper, returning
 * that helper's result.
 */
package com.stripe.android.customersheet.ui;

import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.forms.FormFieldValues;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.jvm.functions.Function1;

public final class CustomerSheetActionAdapter implements Function1 {

    /**
     * 0 expects a SupportedPaymentMethod, 1 FormFieldValues, 2 a DisplayableSavedPaymentMethod,
     * and any other value a PaymentSelection; a wrong argument type throws ClassCastException.
     */
    public final int type;

    public final Function1 function;

    public CustomerSheetActionAdapter(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return CustomerSheetScreenKt$AddPaymentMethod$3.a(this.function, (SupportedPaymentMethod) obj);
            case 1:
                return CustomerSheetScreenKt$AddPaymentMethod$3.b(this.function, (FormFieldValues) obj);
            case 2:
                return CustomerSheetScreenKt.h(this.function, (DisplayableSavedPaymentMethod) obj);
            default:
                return CustomerSheetScreenKt.j(this.function, (PaymentSelection) obj);
        }
    }
}
