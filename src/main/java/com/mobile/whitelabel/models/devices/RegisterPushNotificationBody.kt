/*
 * Pairs a device uuid with a push token; project has a fixed default.
 */
package com.mobile.whitelabel.models.devices

data class RegisterPushNotificationBody(
    val uuid: String,
    val token:String,
    val project:String = "tc_tenant_app"
)
