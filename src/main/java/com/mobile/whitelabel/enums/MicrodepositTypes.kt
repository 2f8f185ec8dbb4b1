/*
 * Enum of microdeposit kinds that Gson maps from the strings given in SerializedName.
 */
package com.mobile.whitelabel.enums

import com.google.gson.annotations.SerializedName

enum class MicrodepositTypes {
    @SerializedName("descriptor_code") DESCRIPTOR_CODE,
    @SerializedName("amounts") AMOUNTS,
    @SerializedName("UNKNOWN") UNKNOWN
}
