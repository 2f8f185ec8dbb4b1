package com.mobile.whitelabel.presentation.main.rent.invoices

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse

/**
 * Hands a load result to the branch for its state: [onSuccess] with the result, [onError] with the
 * error; any other state (a result still on its way) goes to [onLoading].
 */
fun <T> Res<T>.handleRequest(
    onLoading: () -> Unit,
    onSuccess: (Res.SUCCESS<T>) -> Unit,
    onError: (ErrorResponse) -> Unit,
) {
    when (this) {
        is Res.SUCCESS -> onSuccess(this)
        is Res.ERROR -> onError(error)
        else -> onLoading()
    }
}
