/*
 * Device description for Gson; appVersion is written under the JSON key app_version, and the other
 * fields keep their own names.
 */
package com.mobile.whitelabel.models.devices

import com.google.gson.annotations.SerializedName

data class DeviceInfoBody(
    val uuid: String,
    val platform : String,
    val model : String,
    @SerializedName(value = "app_version") val appVersion: String
)
