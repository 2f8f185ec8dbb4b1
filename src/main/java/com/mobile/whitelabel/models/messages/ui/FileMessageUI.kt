/*
 * Immutable message UI model that adds a string id, an untyped message body and an optional system
 * type to the shared message fields.
 */
package com.mobile.whitelabel.models.messages.ui

data class FileMessageUI(
    override val ownerName: String,
    override val ownerId: Int,
    override val ownerRole: String,
    override val remoteId: Int?,
    override val localId: Long,
    override val rootId: Long?,
    override val imageUrl: String?,
    override val time: String,
    override val status: String?,

    val id: String,
    val messageBody: Any?,
    val systemType: String?
): BaseMessageUI
