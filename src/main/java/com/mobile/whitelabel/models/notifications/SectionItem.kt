/*
 * Holds one notification settings row: its title and description resources, optional target
 * screen, API key and category, and layout flags defaulting to false.
 */
package com.mobile.whitelabel.models.notifications

import com.mobile.whitelabel.enums.NotificationScreenType

data class SectionItem(
    val titleRes: Int,
    val descriptionRes: Int,
    val screenType: NotificationScreenType? = null,
    val isLease: Boolean = false,
    val apiKey: NotificationApiKey? = null,
    val category: NotificationCategory? = null,
    val isToggle: Boolean = false,
    val isPromotions: Boolean = false,
)
