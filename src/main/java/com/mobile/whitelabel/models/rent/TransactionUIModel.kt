/*
 * Wraps either a transaction or a separator label as one list item type, each exposing a fullDate
 * string.
 */
package com.mobile.whitelabel.models.rent

import com.mobile.whitelabel.models.jsonapi.transaction.Transaction

sealed class TransactionUIModel {
    abstract val fullDate: kotlin.String

    data class GeneralTransaction(val data: Transaction) : TransactionUIModel() {
        /**
         * Throws if the transaction's date is null.
         */
        override val fullDate: kotlin.String
            get() = data.date!!
    }

    data class Separator(val data: kotlin.String?) : TransactionUIModel() {
        override val fullDate: kotlin.String
            get() = data ?: ""
    }
}
