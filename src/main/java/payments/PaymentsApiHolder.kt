/*
 * Holds the payments API client so other code can receive it injected.
 */
package payments

import app.api3.PaymentsApi

class PaymentsApiHolder(
    val paymentsApiService: PaymentsApi,
) {

}
