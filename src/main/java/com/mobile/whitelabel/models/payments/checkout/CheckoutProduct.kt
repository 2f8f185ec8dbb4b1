/*
 * Describes one purchased item; Gson maps item_type and item_id, and description and item id may
 * be absent.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutProduct(
    val amount: Double,

    @SerializedName("item_type")
    val itemType: String,

    val description: String? = null,

    @SerializedName("item_id")
    val itemId: Int? = null
)
