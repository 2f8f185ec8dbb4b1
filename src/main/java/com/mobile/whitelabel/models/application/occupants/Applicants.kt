/*
 * Parcelable holder of a reassignable application-details list, plus optional landlord request
 * text.
 */
package com.mobile.whitelabel.models.application.occupants

import android.os.Parcelable
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class Applicants(
    var dataList: List<ApplicationDetails>,
    val landlordRequest: String?,
): Parcelable
