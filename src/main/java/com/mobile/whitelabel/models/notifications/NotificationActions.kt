/*
 * Nullable push, email and SMS flags; labels treat only true as enabled.
 */
package com.mobile.whitelabel.models.notifications

data class NotificationActions(
    val push: Boolean?,
    val email: Boolean?,
    val sms: Boolean?
)
