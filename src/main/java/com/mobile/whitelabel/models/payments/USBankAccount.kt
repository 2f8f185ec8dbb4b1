package com.mobile.whitelabel.models.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.stripe.android.model.PaymentMethod.USBankAccount.USBankAccountHolderType
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Gson reads the SerializedName keys and Moshi's Json names keys for the json mapping; last4 has
 * neither, bankName only Json. Holder type defaults to Stripe's individual value.
 */
@Parcelize
data class USBankAccount(
    @SerializedName("account_number")
    @Json(name = "account_number")
    var accountNumber: String? = null,
    @SerializedName("routing_number")
    @Json(name = "routing_number")
    var routingNumber: String? = null,
    @SerializedName("account_holder_type")
    @Json(name = "account_holder_type")
    var accountHolderType: String = USBankAccountHolderType.INDIVIDUAL.value,
    var last4: String? = null,
    @Json(name = "bank_name")
    var bankName: String? = null,
) : Parcelable
