// Stands in for com.google.android.gms:play-services-wallet (PaymentData): the answer as JSON text.
package com.google.android.gms.wallet;

public final class PaymentData {
    final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
