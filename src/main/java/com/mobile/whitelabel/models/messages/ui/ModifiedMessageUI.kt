package com.mobile.whitelabel.models.messages.ui

/**
 * A UI class that represents a modification message, described by [modificationDescription]
 */

data class ModifiedMessageUI(
    override val ownerName: String,
    override val ownerId: Int,
    override val ownerRole: String,
    override val remoteId: Int?,
    override val localId: Long,
    override val rootId: Long?,
    override val imageUrl: String?,
    override val time: String,
    override val status: String?,
    val modificationDescription: Int
) : BaseMessageUI
