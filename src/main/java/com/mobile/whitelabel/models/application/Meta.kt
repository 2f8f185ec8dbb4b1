/*
 * Holds application metadata; both Gson and Moshi annotations map the snake_case JSON keys to
 * these properties, so either parser can read it.
 */
package com.mobile.whitelabel.models.application

import com.google.gson.annotations.SerializedName

import com.squareup.moshi.Json

data class Meta(
    @Json(name = "draft_deletion_at")
    @SerializedName("draft_deletion_at")
    val draftDeletionAt: String?,
    @Json(name = "should_pay_fee")
    @SerializedName("should_pay_fee")
    var shouldPayFee: Boolean
)
