/*
 * Models a screening report read by Gson, with SerializedName mapping the snake_case JSON keys,
 * and flattens it into a HomeRequests.ScreeningRequest.
 */
package com.mobile.whitelabel.models.screening

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.HomeRequests

data class ScreeningReport (
    var id: Int,
    @SerializedName("application_id")
    var applicationId: Int,
    @SerializedName("package_type")
    var packageType: String?,
    var landlord: Landlord,
    val status: Int,
    @SerializedName("created_at")
    val createdAt: String,
    var application : ScreeningApplication
) {
  /**
   * Arguments are passed by position, so their order must match the ScreeningRequest constructor;
   * the name and address come from nested objects.
   */
  fun toScreeningRequest(): HomeRequests.ScreeningRequest {
    return HomeRequests.ScreeningRequest(
        id,
        createdAt,
        applicationId,
        packageType,
        landlord.fullName,
        status,
        application.property.fullAddress
    )
  }
}
