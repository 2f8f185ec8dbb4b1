/*
 * Wraps an IdentityViewModel as a one-argument function that casts its argument to Throwable and
 * forwards both to one of two screen functions, chosen by the $mode set at construction.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.viewmodel.IdentityViewModel;

import kotlin.jvm.functions.Function1;

public final class ErrorHandler1 implements Function1 {
    // Picks which function invoke() forwards to.
    public final int $mode;
    public final IdentityViewModel $tmp0;

    public ErrorHandler1(IdentityViewModel identityViewModel, int i) {
        this.$mode = i;
        this.$tmp0 = identityViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 goes to DocumentScanScreenKt. Every other mode uses SelfieScreenKt. A
        // non-Throwable argument fails the cast in either branch.
        switch (this.$mode) {
            case 0:
                return DocumentScanScreenKt.e(this.$tmp0, (Throwable) obj);
            default:
                return SelfieScreenKt.f(this.$tmp0, (Throwable) obj);
        }
    }
}
