package com.mobile.whitelabel.models.notifications

/**
 * Represents a notification item from the UI
 *
 * @param descriptionRes Resource ID for the description text
 * @param apiKey API key
 * @param category Optional category configuration
 */
data class NotificationItem(
    val descriptionRes: Int,
    val apiKey: NotificationApiKey,
    val category: NotificationCategory?
)
