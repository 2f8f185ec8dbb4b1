/*
 * Pairs a type string, default "document", with landlord_id integers, empty by default.
 */
package com.mobile.whitelabel.models.verification

import com.google.gson.annotations.SerializedName

data class TypeOfDocument(
    var type: String = "document",
    @SerializedName("landlord_id")
    val landlordId: List<Int> = emptyList()
)
