/*
 * Wraps notification-center settings under the JSON key notification_center; the field may be
 * null.
 */
package com.mobile.whitelabel.models.user

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse

data class UserSettings(
    @SerializedName("notification_center")
    var notificationCenter: NotificationSettingsResponse? = null
)
