/*
 * Bridges one ActivityResultCallback to four static result handlers, chosen by an integer fixed at
 * construction. The constructor stores kind and callback. Each onActivityResult call casts the
 * result to the type the chosen handler takes and passes it on together with callback. A non-null
 * result of the wrong type for that kind throws ClassCastException at the cast.
 */
package com.stripe.android.identity.utils;

import activityresult.ActivityResultCallback;
import activityresult.ActivityResultParcel;

import com.stripe.android.payments.bankaccount.CollectBankAccountForInstantDebitsLauncher;
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResultInternal;

import kotlin.jvm.functions.Function1;

/**
 * Forwards an activity result to the result handler selected by {@code kind}.
 */
public final class ActivityResultAdapter implements ActivityResultCallback {

    /**
     * Selects the handler: 0 the image chooser, 1 the instant-debits launcher, 2 the bank account
     * launcher's onResult, and any other value its onInternalResult.
     */
    public final int kind;

    public final Function1 callback;

    public ActivityResultAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.callback = function;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (kind) {
            case 0:
                ImageChooser.onChooserResult(callback, (ActivityResultParcel) o);
                return;
            case 1:
                ((CollectBankAccountForInstantDebitsLauncher.Companion) null).onResult(callback, (CollectBankAccountResultInternal) o);
                return;
            case 2:
                CollectBankAccountLauncher.Companion.onResult(callback, (CollectBankAccountResultInternal) o);
                return;
            default:
                CollectBankAccountLauncher.Companion.onInternalResult(callback, (CollectBankAccountResultInternal) o);
                return;
        }
    }
}
