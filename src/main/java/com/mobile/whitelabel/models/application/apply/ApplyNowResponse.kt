/*
 * Response body whose applicationId Gson reads from the application_id JSON field.
 */
package com.mobile.whitelabel.models.application.apply

import com.google.gson.annotations.SerializedName

data class ApplyNowResponse(
        @SerializedName("application_id") val applicationId: Int
)
