/*
 * One Gson-parsed feed entry, with created_at mapped to createdAt, that toConnectionRequest turns
 * into a HomeRequests.ConnectionRequest.
 */
package com.mobile.whitelabel.models.feeds

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.HomeRequests

data class Feed(
    val id: Int,
    val details: ConnectionRequestDetails,
    @SerializedName("created_at")
    val createdAt: String
) {
    /**
     * Passes the feed's own id, not details.inviteId, along with createdAt and the sender's full
     * name.
     */
    fun toConnectionRequest(): HomeRequests.ConnectionRequest {
        return HomeRequests.ConnectionRequest(this.id, this.createdAt, this.details.senderFullName)
    }
}
