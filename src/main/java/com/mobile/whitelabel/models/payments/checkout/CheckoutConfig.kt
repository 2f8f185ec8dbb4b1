/*
 * Holds the settings for one checkout as a mutable data class: the amount, flags for which payment
 * methods are allowed and which fees are hidden, per-method fee lists next to separately stored
 * calculated fee totals, the services list, and an optional credit bureau price and transaction.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauPrice
import com.mobile.whitelabel.models.rent.Transaction

/**
 * With no arguments, every flag is false except cash pay, which is true, numbers are zero, lists
 * are empty and nullable fields are null.
 */
data class CheckoutConfig(
    var amount: Double = 0.0,
    var isCardsAllow: Boolean = false,
    var isBankAccountsAllow: Boolean = false,
    var isGooglePayAllow: Boolean = false,
    var isEditableFields: Boolean = false,
    var isFeeBankHidden: Boolean = false,
    var isFeeCardHidden: Boolean = false,
    var paymentsType: String? = null,
    var listOfServices: ArrayList<CheckoutData> = arrayListOf(),
    var bankAccountFee: ArrayList<Fee> = arrayListOf(),
    var cardFee: ArrayList<Fee> = arrayListOf(),
    var calculatedCardFee: Double = 0.0,
    var calculatedBankAccountFee: Double = 0.0,
    var cardDebitFee: ArrayList<Fee> = arrayListOf(),
    var calculatedCardDebitFee: Double = 0.0,
    var isProduct: Boolean = false,
    var isCashPayAllow: Boolean = true,
    var creditBureauPrice: CreditBureauPrice? = null,
    var countOfRecurrings: Int = 0,
    var transaction: Transaction? = null
)
