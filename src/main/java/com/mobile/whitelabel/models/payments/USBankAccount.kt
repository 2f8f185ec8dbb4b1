package com.mobile.whitelabel.models.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.stripe.android.model.PaymentMethod.USBankAccount.USBankAccountHolderType
import com.squareup.moshi.Json as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads the SerializedName keys and JsonFieldName names keys for the json mapping; last4 has
 * neither, bankName only JsonFieldName. Holder type defaults to Stripe's individual value.
 */
@Parcelize
data class USBankAccount(
    @SerializedName("account_number")
    @JsonFieldName(name = "account_number")
    var accountNumber: String? = null,
    @SerializedName("routing_number")
    @JsonFieldName(name = "routing_number")
    var routingNumber: String? = null,
    @SerializedName("account_holder_type")
    @JsonFieldName(name = "account_holder_type")
    var accountHolderType: String = USBankAccountHolderType.INDIVIDUAL.value,
    var last4: String? = null,
    @JsonFieldName(name = "bank_name")
    var bankName: String? = null,
) : Parcelable
