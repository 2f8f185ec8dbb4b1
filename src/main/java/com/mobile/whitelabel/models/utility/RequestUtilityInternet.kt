/*
 * Gson request body that pairs a utility provider id with a plan id under snake_case keys.
 */
package com.mobile.whitelabel.models.utility

import com.google.gson.annotations.SerializedName

data class RequestUtilityInternet(
    @SerializedName(value = "utility_provider_id") val utilityProviderId: String,
    @SerializedName(value = "utility_provider_plan_id") var utilityProviderPlanId: String
)
