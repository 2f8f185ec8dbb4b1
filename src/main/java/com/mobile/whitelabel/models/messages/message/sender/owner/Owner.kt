package com.mobile.whitelabel.models.messages.message.sender.owner

/**
 * Holds an owner's id, role, name and an optional source.
 */
data class Owner(val id: Int, val role: String, val name: String, val source: String?)
