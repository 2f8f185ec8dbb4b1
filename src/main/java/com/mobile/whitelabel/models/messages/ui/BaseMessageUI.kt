/*
 * Shared fields of every message UI model; being sealed, its implementations are confined to this
 * module and package, so when checks can be exhaustive.
 */
package com.mobile.whitelabel.models.messages.ui

sealed interface BaseMessageUI {

    val ownerName: String
    val ownerId: Int
    val ownerRole: String

    val remoteId: Int?
    val localId: Long
    val rootId: Long?

    val imageUrl: String?

    val time: String
    val status: String?
}
