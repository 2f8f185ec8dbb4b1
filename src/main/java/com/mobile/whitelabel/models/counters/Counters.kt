/*
 * Holds integer counters per module, which Gson fills from the JSON keys in each SerializedName
 * annotation; the module_board_posts key maps to sydeTixMessagesCounter.
 */
package com.mobile.whitelabel.models.counters

import com.google.gson.annotations.SerializedName

data class Counters (
    @SerializedName("module_messages")
    val messagesCounter: Int,

    @SerializedName("module_client_messages")
    val clientMessagesCounter: Int,
    @SerializedName("module_maintenance_requests_messages")
    val maintenanceRequestsMessagesCounter: Int,

    @SerializedName("module_board_posts")
    val sydeTixMessagesCounter: Int
)
