/*
 * Holds text, address and listing id, each defaulting to empty or zero.
 */
package com.mobile.whitelabel.models.messages.ui

data class ParseMessage(
    val text: String = "",
    val address: String = "",
    val listingId: Int = 0
)
