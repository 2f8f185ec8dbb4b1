/*
 * Requests a product by key and item id, with further requests nested under additional.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutProductRequest(
    val key: String,

    @SerializedName("item_id")
    val itemId: Int,

    val additional: List<CheckoutProductRequest>? = null
)
