/*
 * Wraps a nullable list of BureauCode read from the JSON "Code" key; Parcelable.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BureauStatus(
    @Json(name = "Code") val code: List<BureauCode>?
) : Parcelable
