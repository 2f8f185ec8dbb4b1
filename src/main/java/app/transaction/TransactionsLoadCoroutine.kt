/*
 * Fetches the leases and posts SUCCESS with them, or ERROR with the mapped error, into result.
 */
package app.transaction

import com.mobile.whitelabel.models.Res

suspend fun TransactionsViewModel.loadTransactions() {
    leasesUseCase.execute(Unit)
        .fold(
            onSuccess = { result.value = Res.SUCCESS(it) },
            onFailure = { result.value = Res.ERROR<Any>(apiErrorMapper.toErrorResponse(it)) }
        )
}
