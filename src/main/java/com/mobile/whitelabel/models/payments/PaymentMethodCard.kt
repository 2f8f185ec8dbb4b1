package com.mobile.whitelabel.models.payments

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * brand maps to display_brand through Moshi's Json, not SerializedName. Parcelable lets it pass
 * in Bundles.
 */
@Parcelize
data class PaymentMethodCard(
    val last4: String? = null,
    @Json(name = "display_brand")
    val brand: String? = null
) : Parcelable
