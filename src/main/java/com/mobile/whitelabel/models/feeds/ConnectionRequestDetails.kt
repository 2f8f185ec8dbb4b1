/*
 * Connection request details read by Gson, with the JSON key invite_id mapped to inviteId.
 */
package com.mobile.whitelabel.models.feeds

import com.google.gson.annotations.SerializedName

data class ConnectionRequestDetails(
    @SerializedName("invite_id")
    val inviteId: Int,
    val senderFullName: String
)
