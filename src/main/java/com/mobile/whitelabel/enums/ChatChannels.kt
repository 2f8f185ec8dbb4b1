/*
 * Holds the string keys of the tenant, maintenance and property board chat channels.
 */
package com.mobile.whitelabel.enums

enum class ChatChannels(val value: String) {
    TENANT_CHAT("tenant_chat"),
    MAINTENANCE_REQUESTS("maintenance_requests"),
    PROPERTY_BOARD("property_board")
}
