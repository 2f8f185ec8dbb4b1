/*
 * Loads a transaction and then its payments for TransactionDetailsViewModel. Each result goes to
 * its own LiveData, and attached files are collected into the shared files list.
 */
package transactiondetails

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.PaymentUIModel
import kotlinx.coroutines.launch

internal suspend fun TransactionDetailsViewModel.loadTransaction(id: Int) {
    // If this request fails, the payments request never starts, so paymentsLiveData keeps its
    // previous value.
    transactionDetailsUseCase.execute(id).fold(
        onSuccess = {
            files.addAll(it.getFiles())
            transactionLiveData.value = Res.SUCCESS(it)
            val discounts = it.getDiscounts()
            viewModelScope.launch {
                // This runs in its own coroutine, so loadTransaction returns once the transaction
                // is published. The list holds payments first, then discounts: 2 payments and 1
                // discount give 3 items.
                paymentsAndActivityUseCase.execute(id).fold(
                    onSuccess = {
                        it.forEach { files.addAll(it.getFiles()) }
                        val paymentAndDiscounts = mutableListOf<PaymentUIModel>()
                        paymentAndDiscounts.addAll(it.map { PaymentUIModel.PaymentModel(it) })
                        paymentAndDiscounts.addAll(discounts.map { PaymentUIModel.DiscountModel(it) })
                        paymentsLiveData.value = Res.SUCCESS(paymentAndDiscounts)
                    },
                    onFailure = {
                        paymentsLiveData.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
                    },
                )
            }
        },
        onFailure = {
            transactionLiveData.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
        },
    )
}
