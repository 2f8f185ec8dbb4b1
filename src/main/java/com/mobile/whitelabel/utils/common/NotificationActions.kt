/*
 * Holds two notification action identifiers. Each doubled backslash in the source becomes a single
 * backslash in the value.
 */
package com.mobile.whitelabel.utils.common

class NotificationActions {
    companion object {
        const val newMessageReceived = "App\\Notifications\\Messages\\NewMessageReceived"
        const val internetMessageReceived =
            "Modules\\Utilities\\Notifications\\InternetReminderNotification"
    }
}
