// Stands in for com.google.android.gms:play-services-wallet (PaymentsClient). The package is not
// served here and this device has no Google Pay: the client answers "not ready" and payment data
// can't be loaded.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** Google Pay is not available on this device. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new IllegalStateException("Google Pay is not available on this device"));
    }
}
