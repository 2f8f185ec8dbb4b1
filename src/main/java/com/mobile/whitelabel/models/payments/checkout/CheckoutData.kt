/*
 * Holds one checkout line: its total, display flags, and an optional edited amount.
 */
package com.mobile.whitelabel.models.payments.checkout

import kotlin.Pair

data class CheckoutData(
    val id: Int,
    val name: String,
    var totalAmount: Pair<String, Double>,
    val isBold: Boolean = false,
    val isEdit: Boolean = false,
    var editedAmount: Pair<String, Double>? = null
)
