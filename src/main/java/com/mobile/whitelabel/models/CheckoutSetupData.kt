/*
 * Parcelable bundle of checkout inputs (id, address, name, checkout type, user, balance,
 * transactions and optional extras), with @Parcelize generating the Parcel code.
 */
package com.mobile.whitelabel.models

import android.os.Parcelable
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.rent.CheckoutTellaRioData
import com.mobile.whitelabel.models.rent.Transaction
import kotlinx.parcelize.Parcelize

/**
 * transactionType is the only property without a default, so every construction must pass it; id
 * defaults to -1 while userId defaults to 0.
 */
@Parcelize
data class CheckoutSetupData(
    var id: Int = -1,
    var address: String = "",
    var name: String? = null,
    var transactionType: CheckoutTypes,
    var userId: Int = 0,
    var balance: Double = 0.0,
    var listOfTransaction: List<Transaction> = listOf(),
    var tellaRioData: CheckoutTellaRioData? = null,
    var isPaymentOrderEnabled: Boolean? = null,
    var additional: Pair<Int, CheckoutTypes>? = null
) : Parcelable
