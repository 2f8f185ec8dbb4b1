/*
 * Wraps one stored Function1 as a no-argument callback: invoke picks a static helper by type,
 * hands it the stored function and returns the helper's result.
 */
package com.stripe.android.customersheet.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CustomerSheetCallbackAdapter implements Function0 {

    /**
     * Values 0 to 5 each pick their own helper; any other value, negative ones included, runs
     * CustomerSheetScreenKt.g.
     */
    public final int type;

    /**
     * Passed to the chosen helper on every call and never invoked here directly.
     */
    public final Function1 function;

    public CustomerSheetCallbackAdapter(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return CustomerSheetScreenKt$CustomerSheetScreen$5.a(this.function);
            case 1:
                return CustomerSheetScreenKt$CustomerSheetScreen$5.b(this.function);
            case 2:
                return CustomerSheetScreenKt.m(this.function);
            case 3:
                return CustomerSheetScreenKt.i(this.function);
            case 4:
                return CustomerSheetScreenKt.f(this.function);
            case 5:
                return CustomerSheetScreenKt.a(this.function);
            default:
                return CustomerSheetScreenKt.g(this.function);
        }
    }
}
