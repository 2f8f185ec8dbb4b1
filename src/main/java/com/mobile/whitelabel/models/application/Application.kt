/*
 * Gson model of one application, renaming the id and created_at keys; createdAt stays a raw
 * string, and thread may be null.
 */
package com.mobile.whitelabel.models.application

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.details.Thread

data class Application(
    @SerializedName("id")
    val applicationId: Int,
    val unit: ListingUnit,
    val avatar: Avatar,
    val property: AddressDescription,
    val rentlerListingId: String,
    @SerializedName("created_at")
    val createdAt: String,
    val status: String,
    val meta: Meta,
    val thread: Thread?
)
