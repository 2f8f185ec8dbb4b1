/*
 * Carries a notice message for display: the fields required by BaseMessageUI, plus an optional
 * Notice and its attachment.
 */
package com.mobile.whitelabel.models.messages.ui

import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.message.Notice

/**
 * Because noticeFile is a var, assigning it after construction changes equals and hashCode.
 */
data class NoticeMessageUI(
    override val ownerName: String,
    override val ownerId: Int,
    override val ownerRole: String,
    override val remoteId: Int?,
    override val localId: Long,
    override val rootId: Long?,
    override val imageUrl: String?,
    override val time: String,
    override val status: String?,
    val notice: Notice?,
    var noticeFile: AttachmentData?
) :BaseMessageUI
