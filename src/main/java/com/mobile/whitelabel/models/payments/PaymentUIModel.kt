/*
 * Wraps either a transaction payment or a transaction discount in one parcelable sealed type.
 */
package com.mobile.whitelabel.models.payments

import android.os.Parcelable
import com.mobile.whitelabel.models.jsonapi.transaction.TransactionDiscount
import com.mobile.whitelabel.models.rent.TransactionPayment
import kotlinx.parcelize.Parcelize

/**
 * A when over it is exhaustive with just these two subtypes.
 */
sealed class PaymentUIModel: Parcelable {
    @Parcelize
    data class PaymentModel(val data: TransactionPayment): PaymentUIModel()

    @Parcelize
    data class DiscountModel(val data: TransactionDiscount): PaymentUIModel()
}
