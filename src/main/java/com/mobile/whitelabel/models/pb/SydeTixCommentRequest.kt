/*
 * Outgoing comment payload that Gson writes with post_id and user_id keys, where userId may be
 * null.
 */
package com.mobile.whitelabel.models.pb

import com.google.gson.annotations.SerializedName

data class SydeTixCommentRequest(
    val message: String,
    @SerializedName(value = "post_id")
    val postId: Int,
    @SerializedName(value = "user_id")
    val userId: Int?,
)
