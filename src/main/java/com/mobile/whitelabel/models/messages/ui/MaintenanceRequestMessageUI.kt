package com.mobile.whitelabel.models.messages.ui

import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest

/**
 * A UI class that represents a message carrying a [ChatMaintenanceRequest]
 * */

data class MaintenanceRequestMessageUI(
    override val ownerName: String,
    override val ownerId: Int,
    override val ownerRole: String,
    override val remoteId: Int?,
    override val localId: Long,
    override val rootId: Long?,
    override val imageUrl: String?,
    override val time: String,
    override val status: String?,
    val maintenanceRequest: ChatMaintenanceRequest?
) : BaseMessageUI
