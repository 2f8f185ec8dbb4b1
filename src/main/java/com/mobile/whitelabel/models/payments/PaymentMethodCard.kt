package com.mobile.whitelabel.models.payments

import android.os.Parcelable
import com.squareup.moshi.Json as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * brand maps to display_brand through JsonFieldName, not SerializedName. Parcelable lets it pass
 * in Bundles.
 */
@Parcelize
data class PaymentMethodCard(
    val last4: String? = null,
    @JsonFieldName(name = "display_brand")
    val brand: String? = null
) : Parcelable
