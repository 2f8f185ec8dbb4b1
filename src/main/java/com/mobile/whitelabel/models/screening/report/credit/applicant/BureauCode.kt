/*
 * One bureau code with its type and two descriptions, read by Moshi; BureauStatus holds a list of
 * these.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BureauCode(
    @Json(name = "CodeDescription") val codeDescription: String?,
    @Json(name = "CodeType") val codeType: String?,
    @Json(name = "Description") val description: String?
) : Parcelable
