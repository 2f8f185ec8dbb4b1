/*
 * Gson wrapper holding only the application_id JSON key as an Int.
 */
package com.mobile.whitelabel.models.application

import com.google.gson.annotations.SerializedName

data class ApplicationId(
    @SerializedName("application_id")
    val applicationId: Int
)
