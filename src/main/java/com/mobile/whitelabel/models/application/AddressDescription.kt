/*
 * Gson model of a street address, reading JSON key address1 into addressOne.
 */
package com.mobile.whitelabel.models.application

import com.google.gson.annotations.SerializedName

data class AddressDescription(
    @SerializedName("address1")
    val addressOne: String,
    val city: String,
    val state: String,
    val zip: String
)
