/*
 * Message UI model with an untyped body, whose updatedAt, reply, hasAttachments and isUpdated are
 * vars, so setting them changes this data class's equals and hashCode.
 */
package com.mobile.whitelabel.models.messages.ui

data class GeneralMessageUI(
    override val ownerName: String,
    override val ownerId: Int,
    override val ownerRole: String,
    override val remoteId: Int?,
    override val localId: Long,
    override val rootId: Long?,
    override val imageUrl: String?,
    override val time: String,
    override val status: String?,

    val messageBody: Any?,
    var updatedAt: String?,
    var reply: Reply?,
    var hasAttachments: Boolean,
    var isUpdated: Boolean
): BaseMessageUI
