/*
 * Holds event names as backslash-separated namespace strings. In Kotlin source each \\ stands for
 * one backslash, so COUNT_EVENT's value reads Modules\Counters\Events\UpdateUserCounters at
 * runtime. Three entries end in NewMessageNotification and differ only in their prefix, so any
 * comparison must use the whole string.
 */
package com.mobile.whitelabel.enums

enum class SocketEvents(
    val value: String
) {
    COUNT_EVENT("Modules\\Counters\\Events\\UpdateUserCounters"),
    SYSTEM_EVENT("Illuminate\\Notifications\\Events\\BroadcastNotificationCreated"),
    LEAD_MESSAGE_EVENT("Modules\\Leads\\Modules\\Messenger\\Notifications\\NewMessageNotification"),
    MAINTENANCE_REQUESTS_MESSAGE_EVENT("Modules\\MaintenanceRequests\\Modules\\Messenger\\Notifications\\NewMessageNotification"),
    DEFAULT_MESSAGE_EVENT("Modules\\Messenger\\Notifications\\NewMessageNotification"),
    MESSAGE_CHANGED_EVENT("Modules\\Messenger\\Notifications\\MessageChanged"),
    MESSAGE_THREAD_WAS_READ_EVENT("Modules\\Messenger\\Events\\ThreadWasRead"),
    VIDEO_JOB_EVENT("App\\Events\\Video\\Converted"),
    UTILITY_PROFIT_INTERNET_EVENT("Modules\\Utilities\\Events\\Broadcast\\InternetPurchaseRequestedEvent")
}
